/*
 * Keeps the layout manager state of each RecyclerView by its provider's state key.
 * bindScrollProvider turns off nested scrolling and adds a listener that marks the key pending on
 * horizontal movement and saves when scrolling goes idle. saveState stores a state only for
 * pending keys unless forced. restoreState applies the stored state and clears the pending mark.
 * Initial states can come from a Bundle entry under SAVED_STATES.
 */
package kr.co.talvorix.arklibrary.arch.list

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

@StabilityInferred(parameters = 0)
class ScrollStateManager constructor(
    savedInstanceState: Bundle? = null
) {
    interface ScrollProvider {
        fun getRecyclerView(): RecyclerView
        fun getStateKey(): String?
    }

    interface SnapScrollProvider: ScrollProvider {
        fun getSnapHelper(): SnapHelper
    }

    private val savedStates = HashMap<String, Parcelable>()

    /**
     * Keys scrolled since their last save or restore. After a restore, a key is not saved again
     * until it scrolls or is forced.
     */
    private val pendingKeys = LinkedHashSet<String>()

    init {
        savedInstanceState?.getBundle(SAVED_STATES)?.let {
            for (key in it.keySet()) {
                val parcelable = it.getParcelable<Parcelable>(key)

                parcelable?.let { position ->
                    savedStates[key] = position
                }
            }
        }
    }

    fun clear() {
        savedStates.clear()
        pendingKeys.clear()
    }

    fun restoreState(scrollProvider: ScrollProvider) {
        val key = scrollProvider.getStateKey() ?: return

        val layoutManager = scrollProvider.getRecyclerView().layoutManager ?: return

        savedStates[key]?.let {
            layoutManager.onRestoreInstanceState(it)
        }

        pendingKeys.remove(key)
    }

    fun saveState(scrollProvider: ScrollProvider, forced: Boolean = false) {
        val key = scrollProvider.getStateKey() ?: return

        // forced adds the key, so the save below runs even without a recent scroll.
        if (forced) {
            if (!pendingKeys.contains(key)) {
                pendingKeys.add(key)
            }
        }
        if (pendingKeys.contains(key)) {
            val layoutManager = scrollProvider.getRecyclerView().layoutManager ?: return

            // A null state leaves the previous entry in place but still clears the pending mark.
            layoutManager.onSaveInstanceState()?.let { state ->
                savedStates[key] = state
            }

            pendingKeys.remove(key)
        }
    }

    fun bindScrollProvider(scrollProvider: ScrollProvider) {
        scrollProvider.getRecyclerView().isNestedScrollingEnabled = false

        scrollProvider.getRecyclerView().addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    saveState(scrollProvider)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val key = scrollProvider.getStateKey()
                // Only dx marks the key, so vertical-only scrolling is never saved unless the save
                // is forced.
                if (key != null && dx != 0) {
                    pendingKeys.add(key)
                }
            }
        })
    }

    companion object {
        private const val SAVED_STATES = "scroll_state_bundle"
    }
}
