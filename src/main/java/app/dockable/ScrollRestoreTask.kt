package app.dockable

/**
 * 아이템 visibility 갱신 후 저장 정보 초기화 및 gnb visible 상태 복구 Task
 */
class ScrollRestoreTask : Runnable {

    lateinit var tracker: DockableScrollTracker

    override fun run() {
        tracker.updateItemVisibility(fromRestoreState = true)
        tracker.savedStates.clear()

        // headerTop is consumed once: zero hides the gnb, any other value shows it.
        tracker.headerTop?.let {
            tracker.listener?.setVisible(it != 0)
            tracker.headerTop = null
        }
    }
}
