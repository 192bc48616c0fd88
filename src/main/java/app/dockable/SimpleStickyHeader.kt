/*
 * Shows or hides a pinned header view above a RecyclerView, depending on whether the list has
 * scrolled past the first attached item whose ViewHolder class equals headerType.
 * attachStickyHeader stores the views and registers a scroll listener. Each scroll runs
 * updateHeader, which compares the first visible position with the header's position and then
 * toggles the pinned view. When the pinned view changes visibility, transferScrollState copies
 * nested list scroll positions between the pinned view and the header holder inside the list, so
 * both show the same offset. reset copies state back once and drops the stored references.
 */
package app.dockable

import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kr.co.talvorix.arklibrary.arch.list.ScrollStateManager.ScrollProvider
import kr.co.talvorix.arklibrary.arch.list.ScrollStateRestorer.ScrollTargetProvider
import kotlin.reflect.KClass

class SimpleStickyHeader : StickyHeaderHost {

    private var headerView: View? = null
    private var headerType: KClass<*>? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Last header position found by findPositionOfType. It is kept when a later scroll finds no
     * header child, so the final when block in updateHeader can still use it.
     */
    var targetPosition: Int = RecyclerView.NO_POSITION
        private set
    /**
     * When false, findPositionOfType returns one past the header item, and the holder lookups
     * subtract one again.
     */
    private var visibleTop = true
    var firstVisiblePosition: Int = RecyclerView.NO_POSITION
        private set

    /**
     * Calls updateHeader on every scroll callback and passes in the list that scrolled.
     */
    private val onScrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            updateHeader(recyclerView)
        }
    }

    /**
     * Fills every field before registering the listener, because updateHeader reads headerView,
     * headerType and visibleTop on the first scroll.
     */
    override fun attachStickyHeader(view: View?, type: KClass<*>?, recyclerView: RecyclerView?, isVisibleTop: Boolean) {
        headerView = view
        headerType = type
        this.recyclerView = recyclerView
        visibleTop = isVisibleTop
        this.recyclerView?.addOnScrollListener(onScrollListener)
    }

    /**
     * Returns null unless the layout manager is a LinearLayoutManager. The view is null when
     * nothing is laid out at that position, for example NO_POSITION on an empty list.
     */
    private fun findFirstVisibleItem(recyclerView: RecyclerView?): Pair<Int, View?>? {
        val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager
        return layoutManager?.let {
            val position = it.findFirstVisibleItemPosition()
            val view = it.findViewByPosition(position)
            // Side effect: each lookup also updates the public firstVisiblePosition.
            firstVisiblePosition = position
            Pair(position, view)
        }
    }

    /**
     * Scans only the attached children, in child index order, and the first match wins. A header
     * that is off screen therefore yields NO_POSITION. The class match is exact, so subclasses do
     * not count. Example: a header holder at adapter position 3 returns 3, or 4 when visibleTop is
     * false.
     */
    private fun findPositionOfType(recyclerView: RecyclerView, type: KClass<*>?): Int {
        val size = recyclerView.childCount - 1

        for (i in 0..size) {
            val childView = recyclerView.getChildAt(i) ?: continue
            val itemPosition = recyclerView.getChildAdapterPosition(childView)
            val viewHolder = recyclerView.findViewHolderForAdapterPosition(itemPosition)

            if (viewHolder != null && viewHolder::class == type && itemPosition != RecyclerView.NO_POSITION) {
                // Offset by one when the header is not shown at the top. The offset is only the
                // switch threshold; holder lookups take the header's own position.
                return if (visibleTop) {
                    itemPosition
                } else {
                    itemPosition + 1
                }
            }
        }

        return RecyclerView.NO_POSITION
    }

    // Copies the scroll positions of the nested lists from origin to target
    private fun transferScrollState(origin: Any?, target: Any?) {

        // Each side may be a RecyclerView or a holder that implements ScrollProvider. Anything
        // else, null included, skips the top-level copy.
        val originRv = when (origin) {
            is RecyclerView -> origin
            is ScrollProvider -> origin.getRecyclerView()
            else -> null
        }

        val targetRv = when (target) {
            is RecyclerView -> target
            is ScrollProvider -> target.getRecyclerView()
            else -> null
        }

        // The Parcelable saved by LinearLayoutManager is restored into the target's layout
        // manager, so the target moves to the same anchor item and offset.
        val scrollState = (originRv?.layoutManager as? LinearLayoutManager)?.run {
            this.onSaveInstanceState()
        }

        scrollState?.let {
            (targetRv?.layoutManager as? LinearLayoutManager)?.run {
                this.onRestoreInstanceState(it)
            }
        }

        // Nested lists are paired by key across both scrollTargets maps. A key missing on the
        // target side, or a value whose first element is not a RecyclerView, is skipped.
        val originState = origin as? ScrollTargetProvider
        val targetState = target as? ScrollTargetProvider

        originState?.scrollTargets?.forEach {
            val originLayoutManager = (it.value.first as? RecyclerView)?.layoutManager as? LinearLayoutManager

            val targetLayoutManager = targetState?.scrollTargets?.get(it.key)
                ?.first?.let { rv -> (rv as? RecyclerView)?.layoutManager as? LinearLayoutManager }

            val targetScrollState = originLayoutManager?.onSaveInstanceState()

            targetScrollState?.let {
                targetLayoutManager?.onRestoreInstanceState(it)
            }
        }
    }

    private fun updateHeader(recyclerView: RecyclerView?) {
        // Prefers the list from the scroll callback and falls back to the stored one. With
        // neither, nothing happens.
        val rv = recyclerView ?: this.recyclerView ?: return
        findFirstVisibleItem(rv)?.let { (position: Int, listItem: View?) ->

            val nextPosition = findPositionOfType(rv, headerType)
            // The header's own holder; without visibleTop, nextPosition is one past the header.
            val nextVH = rv.findViewHolderForAdapterPosition(if (visibleTop) nextPosition else nextPosition - 1)

            // NO_POSITION is never stored, so targetPosition keeps the last known header position
            // while the header child is off screen.
            if (nextPosition != RecyclerView.NO_POSITION) {
                targetPosition = nextPosition
            }

            // If the first item is not laid out, targetPosition is still updated but visibility is
            // left as it is.
            if (listItem == null) {
                return
            }

            when {
                // The header is below the first visible item while the pin is shown. The pin's
                // scroll state moves into the header holder and the pin hides. Example: first
                // visible 2 and header 5 gives 5 > 2.
                nextPosition > position -> {
                    if (headerView?.isVisible == true) {
                        transferScrollState(headerView, nextVH)
                        headerView?.isInvisible = true
                        return
                    }
                }
            }

            when {
                // The header is at or above the first visible item while the pin is hidden. The
                // holder's state is pulled into the pin and the pin shows. With visibleTop false,
                // this happens only once the item after the header is the first visible one.
                nextVH != null && nextVH::class == headerType && nextPosition >= 0 && nextPosition <= position -> {
                    if (headerView?.isInvisible == true) {
                        transferScrollState(nextVH, headerView)
                        headerView?.isVisible = true
                        return
                    }
                }
            }

            when {
                // Fallback when no hand-off returned early: visibility follows the last known
                // header position alone, and no scroll state is copied.
                targetPosition != RecyclerView.NO_POSITION && targetPosition <= position -> {
                    headerView?.isVisible = true
                }

                targetPosition != RecyclerView.NO_POSITION && targetPosition > position -> {
                    headerView?.isInvisible = true
                }
            }
        }
    }

    /**
     * If the pin is showing and the header holder is attached, the pin's nested scroll state is
     * copied back into that holder before the fields are cleared.
     */
    fun reset() {
        recyclerView?.run {
            val nextPos = findPositionOfType(this, headerType)
            val nextVH = findViewHolderForAdapterPosition(if (visibleTop) nextPos else nextPos - 1)

            if (nextVH != null && headerView?.isVisible == true) {
                transferScrollState(headerView, nextVH)
            }
        }

        // After this, listener callbacks still reach updateHeader but find null header fields.
        headerView = null
        headerType = null
        recyclerView = null
    }
}
