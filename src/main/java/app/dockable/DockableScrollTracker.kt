/*
 * Shows and hides docked copies of list items over a RecyclerView as their originals scroll past
 * the top. updateItemVisibility compares each docked holder's adapter position with the visible
 * range and the space already taken by shown docked views. On each swap it hands nested-list
 * scroll state between the docked holder and the in-list holder through restoreScrollState.
 * requestSave records the docked holders and sticky header into savedStates and headerTop, which
 * ScrollRestoreTask later applies and then clears.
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
import kr.co.talvorix.common.ui.gnb.GnbVisibilityCallback

class DockableScrollTracker : ScrollStateHolder {
    /**
     * Null means nothing is pending; requestSave stores the sticky header's top here, or 0 when
     * there is no header.
     */
    var headerTop: Int? = null
    /**
     * When set, the sticky header's top is added to the space reserved above the list.
     */
    var listener: GnbVisibilityCallback? = null

    private var recyclerView: RecyclerView? = null
    private var stickyHeader: LinearLayout? = null
    /**
     * Keyed by adapter position; each value is a docked view holder and its type.
     */
    private var holders = hashMapOf<Int, Pair<RecyclerView.ViewHolder, KClass<*>>>()
    /**
     * Docked item views that are currently VISIBLE; their measured heights add up to the space
     * they cover above the list.
     */
    private var shownItems = hashMapOf<View, Pair<Int, KClass<*>>>()
    var savedStates = hashMapOf<Int, DockableSavedState>()

    /**
     * Returns null when the list is missing or not laid out by a LinearLayoutManager; firstView is
     * null when no view exists at the first position.
     */
    private fun getVisibleRange(
        recyclerView: RecyclerView?,
    ): Triple<Int, Int, View?>? {
        val manager = recyclerView?.layoutManager as? LinearLayoutManager
        return manager?.run {
            val first = findFirstVisibleItemPosition()
            val last = findLastVisibleItemPosition()
            val firstView = findViewByPosition(first)

            Triple(first, last, firstView)
        }
    }

    /**
     * Copies the layout state of each nested RecyclerView target in prevHolder into the newHolder
     * target with the same view id. Targets that are not RecyclerViews are skipped, and it returns
     * after the first match.
     */
    private fun restoreScrollState(
        prevHolder: RecyclerView.ViewHolder,
        newHolder: RecyclerView.ViewHolder,
    ) {
        (prevHolder as? ScrollStateRestorer.ScrollTargetProvider)?.getScrollTargets()
            ?.let { positions ->
                (newHolder as? ScrollStateRestorer.ScrollTargetProvider)?.getScrollTargets()
                    ?.let { prevPositions ->
                        positions.entries.forEach { target ->
                            ((target.value.first as? RecyclerView)?.layoutManager as? LinearLayoutManager)?.onSaveInstanceState()
                                ?.let { state ->
                                    prevPositions.entries.find { ((it.value.first as? RecyclerView)?.id == ((target.value.first as? RecyclerView)?.id)) }
                                        ?.let { pos ->
                                            ((pos.value.first as? RecyclerView)?.layoutManager as? LinearLayoutManager)?.onRestoreInstanceState(
                                                state
                                            )
                                            // 첫 번째로 일치한 리스트만 복구
                                            return
                                        }
                                }
                        }
                    }
            }
    }

    /**
     * Only VISIBLE holders are saved, so a hidden holder keeps whatever earlier entry savedStates
     * already has for its position.
     */
    private fun requestSave() {
        holders.entries.forEach { (position, item) ->
            val (holder, type) = item
            val view = holder.itemView

            // 갱신하지 않을 때 (이전에 InVisible 처리되었던 사항들)
            if (view.visibility == View.VISIBLE) {
                // If two nested lists share an id, the later one overwrites the earlier.
                val scrollStates = hashMapOf<Int, Parcelable>()

                (holder as? ScrollStateRestorer.ScrollTargetProvider)?.getScrollTargets()
                    ?.let { positions ->
                        positions.entries.forEach { target ->
                            (target.value.first as? RecyclerView)?.run {
                                this.layoutManager?.onSaveInstanceState()?.let { state ->
                                    scrollStates[this.id] = state
                                }
                            }
                        }
                    }

                savedStates[position] = DockableSavedState(
                    position = position,
                    type = type,
                    topMargin = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
                    visibility = view.visibility,
                    scrollStates = scrollStates
                )
            }
        }

        headerTop = stickyHeader?.top ?: 0
    }

    /**
     * Uses the given list, then the stored one, and returns with no effect when both are null.
     * Each docked holder is then shown or hidden according to the branches below.
     */
    fun updateItemVisibility(
        recyclerView: RecyclerView? = null,
        fromRestoreState: Boolean = false,
    ) {
        val rv = recyclerView ?: this.recyclerView ?: return

        holders.entries.forEach { (position, item) ->
            val (holder, type) = item
            val view = holder.itemView

            val visibleRange = getVisibleRange(rv)
            if (visibleRange != null) {
                val (first, last, firstView) = visibleRange

                // Example: shown docked views 48 and 60 tall give 108. No shown views give 0.
                // Because shownItems changes on every toggle, this threshold moves after each
                // swap.
                val dockableHeight = shownItems.keys.map { it.measuredHeight }
                    .reduceOrNull() { acc: Int, added: Int ->
                        acc + added
                    } ?: 0

                val stickyHeader = stickyHeader?.top ?: 0

                val topSpace = if (listener != null) {
                    dockableHeight + stickyHeader
                } else {
                    dockableHeight
                }

                // With no view at the first visible position, this holder is left unchanged.
                if (firstView == null) {
                    return@forEach
                }

                when (true) {
                    (position != -1 && position < first && view.visibility == View.INVISIBLE) -> {
                        view.visibility = View.VISIBLE
                        shownItems[view] = position to type
                    }

                    (position != -1 && position in first..last) -> {
                        rv.findViewHolderForAdapterPosition(position)?.let { found ->
                            when (true) {
                                (!rv.canScrollVertically(-1)) -> {
                                    if (view.visibility == View.VISIBLE) {
                                        restoreScrollState(holder, found)
                                    } else {
                                        restoreScrollState(found, holder)
                                    }
                                    view.visibility = View.INVISIBLE
                                    shownItems.remove(view)
                                }

                                (found.itemView.top >= topSpace - found.itemView.measuredHeight && view.visibility == View.VISIBLE) -> {
                                    restoreScrollState(holder, found)
                                    view.visibility = View.INVISIBLE
                                    shownItems.remove(view)
                                }

                                (found.itemView.top < topSpace && view.visibility == View.INVISIBLE) -> {
                                    restoreScrollState(found, holder)
                                    view.visibility = View.VISIBLE
                                    shownItems[view] = position to type
                                }

                                else -> Unit
                            }
                        }
                    }

                    (position != -1 && position > last && view.visibility == View.VISIBLE) -> {
                        view.visibility = View.INVISIBLE
                        shownItems.remove(view)
                    }

                    else -> {
                        if (!rv.canScrollVertically(-1)) {
                            // 리스트 최상단인 경우 모든 아이템 숨김 처리
                            holders.entries.forEach { (position, item) ->
                                val (holder, type) = item
                                holder.itemView.visibility = View.INVISIBLE
                            }

                            shownItems.clear()
                        }
                    }
                }
            }
        }
    }
}
