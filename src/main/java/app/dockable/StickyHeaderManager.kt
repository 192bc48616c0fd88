/*
 * Shows pinned header views for a RecyclerView's header rows as those rows scroll past, recording
 * at most one pinned view per header type. items maps each tracked adapter position to its holder
 * and type, and pinnedItems maps each type to the position and view now pinned. onScrolled
 * compares each tracked position with the visible range, and each row's top with the summed height
 * of pinned views. It then shows, hides or shifts the top margins of header views so that a later
 * header of a type pushes the earlier one out. copyScrollState carries nested list scroll
 * positions between a row and its header view.
 */
package app.dockable

import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KClass
import kr.co.talvorix.arklibrary.arch.list.ScrollStateRestorer
import kr.co.talvorix.common.ui.gnb.HeaderVisibility

class StickyHeaderManager : StickyHeaderController {

    private var recyclerView: RecyclerView? = null
    /**
     * Its top is added to navHeight when navBar is set, and snapshotItems saves it as stickyTop;
     * null counts as 0.
     */
    private var headerView: LinearLayout? = null
    /**
     * Keyed by adapter position and kept in insertion order.
     */
    private val items: LinkedHashMap<Int, Pair<RecyclerView.ViewHolder, KClass<*>>> = LinkedHashMap()
    /**
     * Maps each type to the adapter position and header view pinned for it. Pinning a new header
     * of a type replaces the old entry. The summed measuredHeight of these views is the navHeight
     * that rows are compared against.
     */
    private val pinnedItems: HashMap<KClass<*>, Pair<Int, View>> = HashMap()
    /**
     * Filled by snapshotItems with one state per tracked position; a later snapshot overwrites
     * earlier states by position.
     */
    private val headerStates: HashMap<Int, StickyHeaderState> = HashMap()
    private var stickyTop: Int? = null
    /**
     * Only checked for null: when set, headerView's top is added to navHeight.
     */
    private var navBar: HeaderVisibility? = null

    /**
     * Returns null when the layout manager is not a LinearLayoutManager. With no visible items
     * both positions are RecyclerView.NO_POSITION (-1) and the view is null, which makes
     * onScrolled return.
     */
    private fun getVisibleRange(recyclerView: RecyclerView?): Triple<Int, Int, View?>? {
        return (recyclerView?.layoutManager as? LinearLayoutManager)?.let {
            val first = it.findFirstVisibleItemPosition()
            val last = it.findLastVisibleItemPosition()
            Triple(first, last, it.findViewByPosition(first))
        }
    }

    // Restores the scroll position of nested lists in target from the matching (same id) lists in origin.
    private fun copyScrollState(origin: RecyclerView.ViewHolder?, target: RecyclerView.ViewHolder?) {
        // Returns at once unless both holders expose scrollTargets, so a null row holder copies
        // nothing.
        val originScroll = (origin as? ScrollStateRestorer.ScrollTargetProvider)?.scrollTargets ?: return
        val targetScroll = (target as? ScrollStateRestorer.ScrollTargetProvider)?.scrollTargets ?: return

        for ((_, pair) in originScroll) {
            val source = pair.first as? RecyclerView ?: continue
            // Lists without a LinearLayoutManager, or whose state cannot be saved, are skipped.
            val state = (source.layoutManager as? LinearLayoutManager)?.onSaveInstanceState() ?: continue
            for ((_, targetPair) in targetScroll) {
                val destination = targetPair.first as? RecyclerView
                if (destination == null || destination.id != source.id) continue
                (destination.layoutManager as? LinearLayoutManager)?.onRestoreInstanceState(state)
                // Only the first target list with a matching id is restored for each source
                // list.
                break
            }
        }
    }

    /**
     * Records each tracked header's margin, visibility and nested list states in headerStates,
     * then stores headerView's top as stickyTop (0 when there is no headerView).
     */
    private fun snapshotItems() {
        for ((position, pair) in items) {
            val (holder, type) = pair
            val view = holder.itemView
            // Nested list states are keyed by view id, so of two lists with the same id only the
            // later state is kept.
            val snapshotScroll = hashMapOf<Int, Parcelable>()
            (holder as? ScrollStateRestorer.ScrollTargetProvider)?.scrollTargets?.forEach {
                (it.value.first as? RecyclerView)?.let { recyclerView ->
                    recyclerView.layoutManager?.onSaveInstanceState()?.let { state -> snapshotScroll[recyclerView.id] = state }
                }
            }
            // Headers without margin layout params are recorded with a margin of 0.
            val margin = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
            headerStates[position] = StickyHeaderState(position, type, margin, view.visibility, snapshotScroll)
        }
        stickyTop = headerView?.top ?: 0
    }

    /**
     * Without a list argument it falls back to the stored recyclerView, and returns if that is
     * null too. dy defaults to 0, which takes the dy <= 0 branches below.
     */
    internal fun onScrolled(recyclerView: RecyclerView? = null, dy: Int = 0) {
        val recyclerView = recyclerView ?: this.recyclerView ?: return
        // At the very top of the list no header is pinned.
        if (!recyclerView.canScrollVertically(-1)) {
            // Every tracked header view must use LinearLayout.LayoutParams here and below, since
            // any other params type makes the cast throw ClassCastException.
            items.forEach { (_, stickyHeader) ->
                val (holder, _) = stickyHeader
                val view = holder.itemView
                val params = view.layoutParams as LinearLayout.LayoutParams
                params.topMargin = 0
                view.layoutParams = params
                // INVISIBLE hides the header but keeps its space, and the margins go back to 0 so
                // the next pin starts unshifted.
                view.visibility = View.INVISIBLE
            }
            pinnedItems.clear()
            return
        }
        for ((position, stickyHeader) in items) {
            val (holder, type) = stickyHeader
            val view = holder.itemView
            // The range is looked up again for each header. A layout manager that is not a
            // LinearLayoutManager skips every header.
            val range = getVisibleRange(recyclerView) ?: continue
            val (first, last, firstView) = range
            // A null first view ends the whole pass, not just this header.
            firstView ?: return
            // Sums the measuredHeight of every pinned view of all types, plus headerView's top
            // when navBar is set. For example, pinned views of 48 and 40 with a headerView top of
            // 20 give 108 with navBar and 88 without it.
            val navHeight = navBar?.let { pinnedItems.toList().sumOf { (_, pair) -> pair.second.measuredHeight } + (headerView?.top ?: 0) } ?: pinnedItems.toList().sumOf { (_, pair) -> pair.second.measuredHeight }
            val currentlyPinned = pinnedItems[type]
            // NO_POSITION (-1) when nothing of this type is pinned.
            val headerPosition = currentlyPinned?.first ?: RecyclerView.NO_POSITION
            val currentlyPinnedView = currentlyPinned?.second
            // The nearest later header of the same type, the one allowed to push the pinned header
            // away.
            val firstHeader = items.entries.filter { it.value.second == type && it.key > headerPosition }.minByOrNull { it.key }
            // With nothing pinned, headerPosition is -1, so this is the first header of the type.
            // The push branch below acts only for this position.
            val firstHeaderPosition = firstHeader?.key ?: RecyclerView.NO_POSITION
            // The list row at this header's own position, or null when that row is not laid out;
            // holder is the tracked header view for the same position.
            val firstHeaderViewHolder = recyclerView.findViewHolderForAdapterPosition(position)
            when {
                // This header may take its type's slot: the slot is empty, already holds this
                // header, or holds an earlier header while this row has scrolled above the viewport.
                currentlyPinned == null || currentlyPinnedView == null || currentlyPinnedView == view ||
                    (position < first && headerPosition < position) -> {
                    when {
                        // The row has scrolled above the viewport while its header view is hidden,
                        // so this header takes over its type's slot unless a later one already
                        // has.
                        position != RecyclerView.NO_POSITION && position < first && view.visibility == View.INVISIBLE -> {
                            // An earlier header of the same type that is still pinned is hidden,
                            // shifted up by its full height and released first.
                            if (currentlyPinned != null && currentlyPinnedView != view && headerPosition < position) {
                                currentlyPinnedView?.visibility = View.INVISIBLE
                                currentlyPinnedView?.let {
                                    val pinnedParams = it.layoutParams as LinearLayout.LayoutParams
                                    pinnedParams.topMargin = -it.measuredHeight
                                    it.layoutParams = pinnedParams
                                }
                                pinnedItems.remove(type)
                            }
                            // A later header of the same type has already scrolled past, so this one stays hidden.
                            val hasLaterHeader = items.entries.any { position + 1 <= it.key && it.key < first && it.value.second == type }
                            // For headers of one type at 3 and 8 with first = 10, position 3 finds
                            // 8 between 4 and 9 and stays hidden, while 8 finds none and is
                            // pinned.
                            if (hasLaterHeader) {
                                val params = view.layoutParams as LinearLayout.LayoutParams
                                params.topMargin = -view.measuredHeight
                                view.layoutParams = params
                                view.visibility = View.INVISIBLE
                                pinnedItems.remove(type)
                            } else {
                                val params = view.layoutParams as LinearLayout.LayoutParams
                                params.topMargin = 0
                                view.layoutParams = params
                                // The row's nested lists pass their scroll positions to the header
                                // view before it is shown.
                                copyScrollState(firstHeaderViewHolder, holder)
                                view.visibility = View.VISIBLE
                                pinnedItems[type] = position to view
                            }
                        }
                        // While the row is on screen, its header is pinned once the row slides
                        // under the pinned area with dy > 0 and unpinned once the row comes back
                        // with dy <= 0. The two dy tests keep the inner whens from both running.
                        position != RecyclerView.NO_POSITION && (position in first..last) -> {
                            when {
                                firstHeaderViewHolder != null -> {
                                    when {
                                        // Pins when the row's top has passed under navHeight, for
                                        // example a top of 80 with a navHeight of 88.
                                        dy > 0 && firstHeaderViewHolder.itemView.top < navHeight && view.visibility == View.INVISIBLE -> {
                                            if (currentlyPinned != null && currentlyPinnedView != view && headerPosition != RecyclerView.NO_POSITION && headerPosition < position) {
                                                currentlyPinnedView?.visibility = View.INVISIBLE
                                                currentlyPinnedView?.let {
                                                    val pinnedParams = it.layoutParams as LinearLayout.LayoutParams
                                                    pinnedParams.topMargin = -it.measuredHeight
                                                    it.layoutParams = pinnedParams
                                                }
                                                pinnedItems.remove(type)
                                            }
                                            val params = view.layoutParams as LinearLayout.LayoutParams
                                            params.topMargin = 0
                                            view.layoutParams = params
                                            copyScrollState(firstHeaderViewHolder, holder)
                                            view.visibility = View.VISIBLE
                                            pinnedItems[type] = position to view
                                        }
                                    }
                                    when {
                                        // Unpins once the row's bottom is at or below navHeight,
                                        // that is when top >= navHeight - height. With navHeight
                                        // 100 and a 50 px row, that means a top of 50 or more.
                                        dy <= 0 && firstHeaderViewHolder.itemView.top >= navHeight - firstHeaderViewHolder.itemView.measuredHeight && view.visibility == View.VISIBLE -> {
                                            val params = view.layoutParams as LinearLayout.LayoutParams
                                            params.topMargin = 0
                                            view.layoutParams = params
                                            // Scroll positions flow back from the header view to
                                            // the row before the header is hidden.
                                            copyScrollState(holder, firstHeaderViewHolder)
                                            view.visibility = View.INVISIBLE
                                            pinnedItems.remove(type)
                                            // The closest earlier tracked header of the same type,
                                            // or -1 when there is none.
                                            val previousPosition = items.keys.filter { it < position && items[it]?.second == type }.maxOrNull() ?: RecyclerView.NO_POSITION
                                            if (previousPosition >= 0) {
                                                items[previousPosition]?.let {
                                                    val (previousHolder, previousType) = it
                                                    val previousView = previousHolder.itemView
                                                    val previousParams = previousView.layoutParams as LinearLayout.LayoutParams
                                                    // Only a margin pushed beyond the view's full height
                                                    // is clamped to -height. A partly pushed margin,
                                                    // such as -20 on a 48 px view, is kept.
                                                    if (previousParams.topMargin < -previousHolder.itemView.measuredHeight) {
                                                        previousParams.topMargin = -previousHolder.itemView.measuredHeight
                                                    }
                                                    previousView.layoutParams = previousParams
                                                    previousHolder.itemView.visibility = View.VISIBLE
                                                    pinnedItems[previousType] = previousPosition to previousHolder.itemView
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // The row has moved below the viewport while its header is still shown.
                        // This header is released and the previous header of the type is shown in
                        // full with a margin of 0. When the row has no holder, copyScrollState
                        // copies nothing.
                        position != RecyclerView.NO_POSITION && position > last && view.visibility == View.VISIBLE -> {
                            val params = view.layoutParams as LinearLayout.LayoutParams
                            params.topMargin = 0
                            view.layoutParams = params
                            copyScrollState(holder, firstHeaderViewHolder)
                            view.visibility = View.INVISIBLE
                            pinnedItems.remove(type)
                            val previousPosition = items.keys.filter { it < position && items[it]?.second == type }.maxOrNull() ?: RecyclerView.NO_POSITION
                            if (previousPosition >= 0) {
                                items[previousPosition]?.let {
                                    val (previousHolder, previousType) = it
                                    val previousView = previousHolder.itemView
                                    val previousParams = previousView.layoutParams as LinearLayout.LayoutParams
                                    previousParams.topMargin = 0
                                    previousView.layoutParams = previousParams
                                    previousHolder.itemView.visibility = View.VISIBLE
                                    pinnedItems[previousType] = previousPosition to previousHolder.itemView
                                }
                            }
                        }
                    }
                }
                // Reached only when another header view of this type holds the slot and the
                // takeover by a row scrolled above does not apply.
                firstHeaderViewHolder != null -> {
                    // Another header of this type is pinned: push it up while the next one scrolls in.
                    when {
                        // Only the next header after the pinned one pushes it, and only while its
                        // row overlaps the pinned area.
                        dy > 0 && firstHeaderViewHolder.itemView.top < navHeight && view.visibility == View.INVISIBLE && position == firstHeaderPosition -> {
                            // The pinned view's margin shifted by dy picks the case; for example,
                            // a margin of -30 with dy 25 gives -55.
                            val topMargin = (currentlyPinnedView?.layoutParams as LinearLayout.LayoutParams).topMargin - dy
                            // Each case edits the current params inside apply and returns them, so
                            // this assignment reapplies them to the view.
                            currentlyPinnedView.layoutParams = when {
                                // Once pushed beyond its full height, the pinned view is hidden
                                // and replaced by this header, and its margin is clamped to
                                // -height.
                                topMargin < -currentlyPinnedView.measuredHeight -> {
                                    if (currentlyPinnedView.visibility == View.VISIBLE) {
                                        currentlyPinnedView.visibility = View.INVISIBLE
                                        pinnedItems.remove(type)
                                        val params = view.layoutParams as LinearLayout.LayoutParams
                                        params.topMargin = 0
                                        view.layoutParams = params
                                        copyScrollState(firstHeaderViewHolder, holder)
                                        view.visibility = View.VISIBLE
                                        pinnedItems[type] = position to view
                                    }
                                    currentlyPinnedView.layoutParams.apply {
                                        (this as LinearLayout.LayoutParams).topMargin = -currentlyPinnedView.measuredHeight
                                    }
                                }
                                // The margin can never go above 0, so the pinned view never moves
                                // below its resting place.
                                topMargin > 0 -> {
                                    if (currentlyPinnedView.visibility == View.INVISIBLE) {
                                        currentlyPinnedView.visibility = View.VISIBLE
                                        pinnedItems[type] = headerPosition to currentlyPinnedView
                                    }
                                    currentlyPinnedView.layoutParams.apply {
                                        (this as LinearLayout.LayoutParams).topMargin = 0
                                    }
                                }
                                else -> {
                                    if (currentlyPinnedView.visibility == View.INVISIBLE) {
                                        currentlyPinnedView.visibility = View.VISIBLE
                                        pinnedItems[type] = headerPosition to currentlyPinnedView
                                    }
                                    // Otherwise the margin follows the overlap, -(navHeight - row
                                    // top); with navHeight 100 and a row top of 70 it becomes -30.
                                    currentlyPinnedView.layoutParams.apply {
                                        (this as LinearLayout.LayoutParams).topMargin = -(navHeight - firstHeaderViewHolder.itemView.top)
                                    }
                                }
                            }
                        }
                    }
                    when {
                        // Applies when scrolling back with dy <= 0 while the pinned view is still
                        // pushed up and the row's bottom is below navHeight. The pinned view moves
                        // back down and is shown again if it had been hidden.
                        dy <= 0 && firstHeaderViewHolder.itemView.top > navHeight - firstHeaderViewHolder.itemView.measuredHeight && currentlyPinnedView.layoutParams.let { (it as LinearLayout.LayoutParams).topMargin < 0 } && position == firstHeaderPosition -> {
                            // Because dy is not positive, subtracting it raises the margin; for
                            // example, -40 with dy -15 gives -25. The result only picks the case.
                            val topMargin = (currentlyPinnedView.layoutParams as LinearLayout.LayoutParams).topMargin - dy
                            currentlyPinnedView.layoutParams = when {
                                // Values below -height are clamped to -height, values above 0 are
                                // set to 0, and values in between again follow the row overlap.
                                topMargin < -currentlyPinnedView.measuredHeight -> {
                                    if (currentlyPinnedView.visibility == View.INVISIBLE) {
                                        currentlyPinnedView.visibility = View.VISIBLE
                                        pinnedItems[type] = headerPosition to currentlyPinnedView
                                    }
                                    currentlyPinnedView.layoutParams.apply {
                                        (this as LinearLayout.LayoutParams).topMargin = -currentlyPinnedView.measuredHeight
                                    }
                                }

                                topMargin > 0 -> {
                                    if (currentlyPinnedView.visibility == View.INVISIBLE) {
                                        currentlyPinnedView.visibility = View.VISIBLE
                                        pinnedItems[type] = headerPosition to currentlyPinnedView
                                    }
                                    currentlyPinnedView.layoutParams.apply {
                                        (this as LinearLayout.LayoutParams).topMargin = 0
                                    }
                                }

                                else -> {
                                    if (currentlyPinnedView.visibility == View.INVISIBLE) {
                                        currentlyPinnedView.visibility = View.VISIBLE
                                        pinnedItems[type] = headerPosition to currentlyPinnedView
                                    }
                                    currentlyPinnedView.layoutParams.apply {
                                        (this as LinearLayout.LayoutParams).topMargin = -(navHeight - firstHeaderViewHolder.itemView.top)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
