/*
 * Saves a RecyclerView's LinearLayoutManager scroll position before a list update and reapplies it
 * afterwards. attach must come first, since saving and restoring do nothing until the view has a
 * context and a view model and lifecycle owner are set. saveState records the layout manager
 * state, the first visible item and its top offset, and arms pendingRestore. scheduleRestore then
 * posts restoreState to the view, which reapplies the record and disarms the flag.
 */
package kr.co.talvorix.common.ui.listing

import android.os.Parcelable
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kr.co.talvorix.arklibrary.arch.viewmodel.RepositoryViewModel

class ScrollStateRestorer : ScrollRestorable {
    private var recyclerView: RecyclerView? = null
    private var viewModel: RepositoryViewModel<*, *>? = null
    private var lifecycleOwner: LifecycleOwner? = null

    private var pendingRestore = false
    private var savedState: Parcelable? = null
    private var savedPosition = 0
    private var savedOffset = 0

    private val isReady: Boolean
        get() = recyclerView?.context != null
                && viewModel != null
                && lifecycleOwner != null

    fun attach(recyclerView: RecyclerView, viewModel: RepositoryViewModel<*, *>, lifecycleOwner: LifecycleOwner) {
        this.recyclerView = recyclerView
        this.viewModel = viewModel
        this.lifecycleOwner = lifecycleOwner
    }

    private fun restoreState() {
        if (!isReady) return

        (recyclerView?.layoutManager as? LinearLayoutManager)?.apply {
            // Prefers the saved layout manager state and uses the position and offset only when
            // onSaveInstanceState returned null.
            savedState?.also {
                onRestoreInstanceState(it)
            } ?: scrollToPositionWithOffset(
                savedPosition,
                savedOffset
            )
            // Disarms only when the layout manager is a LinearLayoutManager, so other managers
            // stay pending.
            pendingRestore = false
        }
    }

    /**
     * 현재 스크롤 상태와 첫 번째로 보이는 아이템의 위치 및 오프셋을 저장한다.
     */
    fun saveState() {
        if (!isReady) return

        (recyclerView?.layoutManager as? LinearLayoutManager)?.also { layoutManager ->
            savedState = layoutManager.onSaveInstanceState()

            val firstVisible = layoutManager.findFirstVisibleItemPosition()
            val firstChild =
                layoutManager.findViewByPosition(firstVisible) ?: return
            pendingRestore = true
            savedPosition = firstVisible
            savedOffset = firstChild.top
        }
    }

    /**
     * 저장된 상태가 있으면 다음 프레임에 복원을 예약한다.
     */
    fun scheduleRestore() {
        // Without a prior successful saveState nothing is posted.
        if (pendingRestore) {
            // Restoring runs later from the view's message queue rather than inside the caller's
            // list callback.
            recyclerView?.post {
                restoreState()
            }
        }
    }
}
