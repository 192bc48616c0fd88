/*
 * Keeps a separate sticky view in step with a header item inside a RecyclerView, using both
 * adapter positions and on-screen geometry. attachStickyHeader stores the sticky view, header
 * type, list and a reference header view, then registers a scroll listener. On each scroll,
 * updateHeader compares the reference view's global bottom edge with the global top of the header
 * holder in the list to decide whether to show or hide the sticky view. The sticky view is read as
 * a RecyclerView whose holder at position 0 trades nested scroll state with the list's header
 * holder through transferScrollState. reset copies state back once and clears every field.
 */
package app.dockable

import android.graphics.Rect
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kr.co.talvorix.arklibrary.arch.list.ScrollStateManager.ScrollProvider
import kr.co.talvorix.arklibrary.arch.list.ScrollStateRestorer.ScrollTargetProvider
import kotlin.reflect.KClass

class StickyHeaderOverlay : StickyHeaderAttacher {

    private var stickyView: View? = null
    private var headerType: KClass<*>? = null
    private var recyclerView: RecyclerView? = null
    /**
     * The reference view whose on-screen bottom edge is the line the list header must cross. While
     * it is null, updateHeader does nothing.
     */
    private var headerView: View? = null
    /**
     * Holds the last header position that was not NO_POSITION, so the fallback checks still work
     * after the header child leaves the screen.
     */
    private var targetPosition: Int = RecyclerView.NO_POSITION
    private var visibleTop = true
    private var firstVisiblePosition: Int = RecyclerView.NO_POSITION

    private val onScrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            updateHeader()
        }
    }

    /**
     * Callers that omit isVisibleTop get the interface default of true.
     */
    override fun attachStickyHeader(
        view: View?,
        type: KClass<*>?,
        recyclerView: RecyclerView?,
        headerView: View?,
        isVisibleTop: Boolean
    ) {
        stickyView = view
        headerType = type
        this.recyclerView = recyclerView
        this.headerView = headerView
        visibleTop = isVisibleTop
        this.recyclerView?.addOnScrollListener(onScrollListener)
    }

    /**
     * Returns null unless the layout manager is a LinearLayoutManager. The view is null when
     * nothing is laid out at the first position.
     */
    private fun findFirstVisibleItem(recyclerView: RecyclerView?): Pair<Int, View?>? {
        val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager
        return layoutManager?.let {
            val position = it.findFirstVisibleItemPosition()
            val view = it.findViewByPosition(position)
            firstVisiblePosition = position
            Pair(position, view)
        }
    }

    /**
     * Scans only the attached children and matches the exact ViewHolder class; the first match
     * wins. updateHeader and reset pass this result straight to findViewHolderForAdapterPosition.
     * With visibleTop false, their holder is therefore the item after the header.
     */
    private fun findPositionOfType(recyclerView: RecyclerView, type: KClass<*>?): Int {
        val size = recyclerView.childCount - 1

        for (i in 0..size) {
            val childView = recyclerView.getChildAt(i) ?: continue
            val itemPosition = recyclerView.getChildAdapterPosition(childView)
            val viewHolder = recyclerView.findViewHolderForAdapterPosition(itemPosition)

            if (viewHolder != null && viewHolder::class == type && itemPosition != RecyclerView.NO_POSITION) {
                // Offset by one when the header is not shown at the top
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

        // Each side may be a RecyclerView or a ScrollProvider holder. Anything else, null
        // included, skips the top-level copy.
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

        // The state saved by LinearLayoutManager is restored into the target, which then shows the
        // same anchor item and offset.
        val scrollState = (originRv?.layoutManager as? LinearLayoutManager)?.run {
            this.onSaveInstanceState()
        }

        scrollState?.let {
            (targetRv?.layoutManager as? LinearLayoutManager)?.run {
                this.onRestoreInstanceState(it)
            }
        }

        // Nested lists are paired by key across both scrollTargets maps. Keys missing on the
        // target side, or values whose first element is not a RecyclerView, are skipped.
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

    private fun updateHeader() {
        // Needs both the list and the reference header; if either is null, the update ends.
        val rv = recyclerView ?: return
        val header = headerView ?: return
        findFirstVisibleItem(rv)?.let { (position: Int, listItem: View?) ->

            val nextPosition = findPositionOfType(rv, headerType)
            val nextVH = rv.findViewHolderForAdapterPosition(nextPosition)
            // Holder at position 0 of the sticky view when that view is a RecyclerView. Otherwise
            // it is null and transferScrollState copies nothing.
            val originVH = (stickyView as? RecyclerView)?.findViewHolderForAdapterPosition(0)

            // Global rects allow the reference bottom to be compared with the item top even though
            // the two views sit in different parents. If nextVH is null, itemRect stays all zero,
            // so its top is 0.
            val headerRect = Rect()
            val itemRect = Rect()

            header.getGlobalVisibleRect(headerRect)
            nextVH?.itemView?.getGlobalVisibleRect(itemRect)

            // NO_POSITION is not stored, so the fallback below keeps the last known header
            // position.
            if (nextPosition != RecyclerView.NO_POSITION) {
                targetPosition = nextPosition
            }

            // If the first item is not laid out, targetPosition is still updated but visibility is
            // not touched.
            if (listItem == null) {
                return
            }

            when {
                // Hide when the header is below the first visible item and its top is still under
                // the reference bottom. Example: reference bottom 180 and item top 240 gives 180 <
                // 240, so the state moves into the list holder and the sticky view hides.
                nextPosition > position -> {
                    if (stickyView?.isVisible == true && headerRect.bottom < itemRect.top) {
                        transferScrollState(originVH, nextVH)
                        stickyView?.isInvisible = true
                        return
                    }
                }
            }

            when {
                // Show when the header is at most one position past the first visible item and its
                // top has reached the reference bottom. Example: first visible 4 and header 5
                // gives 5 <= 5; an item top of 170 against a bottom of 180 then shows the sticky
                // view.
                nextVH != null && nextVH::class == headerType && nextPosition >= 0 && nextPosition <= position + 1 -> {
                    if (stickyView?.isInvisible == true && headerRect.bottom >= itemRect.top) {
                        transferScrollState(nextVH, originVH)
                        stickyView?.isVisible = true
                        return
                    }
                }
            }

            when {
                // Fallback when neither hand-off returned early: the same position and edge tests
                // set visibility, but no scroll state is copied.
                targetPosition != RecyclerView.NO_POSITION && targetPosition <= position && headerRect.bottom >= itemRect.top -> {
                    stickyView?.isVisible = true
                }

                targetPosition != RecyclerView.NO_POSITION && targetPosition > position && headerRect.bottom < itemRect.top -> {
                    stickyView?.isInvisible = true
                }
            }
        }
    }

    /**
     * While the sticky view is shown and the list's header holder is attached, the sticky holder's
     * nested scroll state is copied back into it before the fields are cleared.
     */
    fun reset() {
        recyclerView?.run {
            val nextPos = findPositionOfType(this, headerType)
            val nextVH = findViewHolderForAdapterPosition(nextPos)
            val originVH = (stickyView as? RecyclerView)?.findViewHolderForAdapterPosition(0)

            if (nextVH != null && stickyView?.isVisible == true) {
                transferScrollState(originVH, nextVH)
            }
        }

        // Listener callbacks after this point return at once, because recyclerView is null.
        stickyView = null
        headerType = null
        recyclerView = null
        headerView = null
    }
}
