/*
 * Runnable that calls owner.saveStateNow, then turns any pending headerTop into gnbView's scrolled
 * flag (nonzero means scrolled) and clears it; owner must be set before run.
 */
package app.dockable

class ShowHeaderRunnable : Runnable {
    lateinit var owner: StickyScrollController

    override fun run() {
        owner.saveStateNow()
        owner.headerTop?.let { o ->
            val visibility = o.toInt()
            owner.gnbView?.setScrolled(visibility != 0)
            owner.headerTop = null
        }
    }
}
