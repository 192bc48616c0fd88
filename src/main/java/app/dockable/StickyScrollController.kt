/*
 * Keeps item views docked at the top of a vertically scrolling RecyclerView while it scrolls, with
 * at most one docked view per item class, because stuckViews is keyed by class. Each entry in
 * holders pairs an adapter position with a holder whose itemView is moved by changing its top
 * margin and visibility. onScrolled compares that view with the list's own row at the same
 * position, which it fetches with findViewHolderForAdapterPosition. The comparison uses the
 * visible range and the combined height of the views docked so far. When docking passes from one
 * view to another, copyScrollState carries nested-list scroll positions between the two holders,
 * and saveState records each holder's margin, visibility and nested-list states in snapshots.
 */
package app.dockable

import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KClass
import kr.co.talvorix.arklibrary.arch.list.ScrollStateRestorer.ScrollTargetProvider
import kr.co.talvorix.common.ui.gnb.HeaderVisibility

internal class StickyScrollController: ScrollListener {
    /**
     * Used by onScrolled when it is called without a list argument; while this is null, such a
     * call does nothing.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * Only its top edge is read, by saveState, which stores it in headerTop or stores 0 when this
     * is null.
     */
    private var headerView: LinearLayout? = null

    /**
     * Key is an adapter position in the scrolled list; the value is the holder whose itemView gets
     * docked and the class that groups holders replacing one another. Being lateinit, reading it
     * before it is assigned throws, so onScrolled and saveState need it set first.
     */
    private lateinit var holders: HashMap<Int, Pair<RecyclerView.ViewHolder, KClass<*>>>

    /**
     * Per class, the adapter position and view docked right now. The sum of these views' measured
     * heights is the header height that onScrolled tests rows against. It is emptied whenever the
     * list is back at its top.
     */
    private lateinit var stuckViews: HashMap<KClass<*>, Pair<Int, View>>

    /**
     * Written by saveState under the same keys as holders; an entry stays here after its key
     * leaves holders.
     */
    private lateinit var snapshots: HashMap<Int, DockableSavedState>

    private var headerTop: Int? = null

    private var gnbView: HeaderVisibility? = null

    /**
     * Returns null when the list has no LinearLayoutManager. With no visible items both positions
     * are RecyclerView.NO_POSITION (-1) and the view is null, which makes onScrolled end its whole
     * pass.
     */
    private fun getVisibleRange(recyclerView: RecyclerView?): Triple<Int, Int, View?>? {
        return (recyclerView?.layoutManager as? LinearLayoutManager)?.run {
            val first = findFirstVisibleItemPosition()
            val last = findLastVisibleItemPosition()
            val view = findViewByPosition(first)
            Triple(first, last, view)
        }
    }

    /**
     * Copies nested-list scroll state from origin to target. Each RecyclerView that origin exposes
     * as a scroll target is saved through its LinearLayoutManager and restored into the target's
     * scroll target that has the same view id. Matching is by view id, not by the map key.
     */
    private fun copyScrollState(
        origin: RecyclerView.ViewHolder?,
        target: RecyclerView.ViewHolder?
    ) {
        // The return in run leaves copyScrollState itself, so a null holder on either side, or one
        // that is not a ScrollTargetProvider, copies nothing; this is how an off-screen row (null
        // holder) is skipped.
        val originTargetMap = (origin as? ScrollTargetProvider)?.scrollTargets ?: run {
            return
        }
        val targetMap = (target as? ScrollTargetProvider)?.scrollTargets ?: run {
            return
        }
        // Scroll targets whose view is not a RecyclerView are skipped. The return@also guards
        // below skip only the current entry, not the whole copy.
        originTargetMap.entries.forEach { originEntries ->
            originEntries.value.first.let { originChild ->
                (originChild as? RecyclerView)?.also { originChildRecyclerView ->
                    val originLayoutManager = (originChildRecyclerView.layoutManager as? LinearLayoutManager) ?: run {
                        return@also
                    }
                    // The saved Parcelable is handed unchanged to the target's layout manager, so
                    // both lists need compatible LinearLayoutManager states.
                    val originParcelable = originLayoutManager.onSaveInstanceState()  ?: run {
                        return@also
                    }
                    // Only the first nested list with the same id receives the saved scroll position
                    targetMap.entries.firstOrNull { targetEntries ->
                        (targetEntries.value.first as? RecyclerView)?.id == originChildRecyclerView.id
                    }?.also { targetEntries ->
                        ((targetEntries.value.first as? RecyclerView)?.layoutManager as? LinearLayoutManager)?.onRestoreInstanceState(originParcelable)
                        // This returns only from this lambda, so the remaining origin lists are
                        // still copied. Nothing is restored when the matching target has no
                        // LinearLayoutManager.
                        return@also
                    }
                }
            }
        }
    }

    /**
     * Captures a snapshot for every entry in holders, replacing any earlier snapshot under the
     * same key, and then stores the header's top edge.
     */
    private fun saveState() {
        holders.entries.forEach { holderEntry ->
            val id = holderEntry.key
            val holder = holderEntry.value.first
            val kClass = holderEntry.value.second
            val view = holder.itemView
            // Keyed by the nested RecyclerView's view id rather than the scrollTargets key, so two
            // nested lists sharing an id leave only the last state. Lists whose layout manager
            // yields no state are left out.
            val scrollIds = HashMap<Int, Parcelable?>()
            (holder as? ScrollTargetProvider)?.scrollTargets?.let { scrollTargets ->
                scrollTargets.entries.forEach { scrollIdEntry ->
                    val scrollId = scrollIdEntry.key
                    val child = scrollIdEntry.value.first
                    (child as? RecyclerView)?.also { recyclerView ->
                        recyclerView.layoutManager?.onSaveInstanceState()?.also { state ->
                            scrollIds[recyclerView.id] = state
                        }
                    }
                }
            }
            // The top margin falls back to 0 when the view's params carry no margins.
            snapshots[id] = DockableSavedState(
                id = id,
                kClass = kClass,
                headerTopMargin = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
                visibility = view.visibility,
                scrollTargetStates = scrollIds
            )
        }
        // 0 when headerView is null.
        headerTop = headerView?.top ?: 0
    }

    /**
     * Updates every docked view for one scroll step. A positive dy is handled as content moving
     * up, which pushes docked views out; zero or negative dy uses the other branches, which bring
     * them back. The list argument wins over the stored one, and a null for both makes this a
     * no-op.
     */
    private fun onScrolled(recyclerView: RecyclerView? = null, dy: Int = 0) {
        (recyclerView ?: this.recyclerView)?.also { nonNullRecyclerView ->
            if (!nonNullRecyclerView.canScrollVertically(-1)) {
                holders.entries.forEach { holderEntry ->
                    val id = holderEntry.key
                    val holder = holderEntry.value.first
                    val kClass = holderEntry.value.second
                    val view = holder.itemView
                    (view.layoutParams as LinearLayout.LayoutParams).also { layoutParams ->
                        layoutParams.topMargin = 0
                        // Assigning layoutParams again is what applies the changed margin, since
                        // setting it requests a new layout.
                        view.layoutParams = layoutParams
                    }
                    view.visibility = View.INVISIBLE
                }
                stuckViews.clear()
                return
            }
            // stuckViews changes inside this loop, so a holder handled later in the same pass sees
            // the header height and docked entry left by earlier ones. HashMap order over the keys
            // is not guaranteed.
            holders.entries.forEach { holderEntry ->
                val id = holderEntry.key
                val holder = holderEntry.value.first
                val kClass = holderEntry.value.second
                val view = holder.itemView
                // Without a LinearLayoutManager only this holder is skipped, through
                // return@forEach.
                val range = getVisibleRange(nonNullRecyclerView) ?: return@forEach

                val (first, last, firstChild) = range
                // A null view at the first position means nothing is laid out. The plain return in
                // the else branch is a non-local return from the inline forEach, so it ends
                // onScrolled and leaves the remaining holders untouched.
                if (firstChild != null) {
                    // Combined height of the views currently docked at the top
                    val headerHeight = stuckViews.values.sumOf { it.second.measuredHeight }
                    // The docked entry for this holder's class, which may be this holder's own
                    // view.
                    val stuckInfo = stuckViews[kClass]
                    // -1 when nothing of this class is docked, so nextSameTypePosition below is
                    // then the smallest position of the class.
                    val nearestStuckPosition = stuckInfo?.first ?: RecyclerView.NO_POSITION
                    val stuckView = stuckInfo?.second
                    // Null when the row at this position is not laid out. The push branches then
                    // do nothing, and copyScrollState with a null side copies nothing.
                    val nearestHolder = nonNullRecyclerView.findViewHolderForAdapterPosition(id)
                    // This picks the nearest holder of the same type whose position is after the
                    // currently docked one. Only that holder may push the docked view out.
                    val nextSameTypePosition = holders.entries.filter { holderInfo ->
                        holderInfo.value.second == kClass && holderInfo.key > nearestStuckPosition
                    }.minOfOrNull { it.key } ?: RecyclerView.NO_POSITION
                    // Example for nextSameTypePosition: same-class holders at 3, 8 and 14 with 3
                    // docked give 8; with none docked they give 3. The branches split on direction
                    // first, then on whether another view of this class is docked.
                    when {
                        dy > 0 -> {
                            when {
                                // Another view of this class is docked, and this row lies at or
                                // after the first visible position or before the docked position.
                                stuckInfo != null && stuckView != null && stuckView != view &&
                                    (id >= first || id < nearestStuckPosition) -> {
                                    if (nearestHolder != null) {
                                        // The row's top has gone under the header, this view is
                                        // hidden, and this holder is the one right after the
                                        // docked one, so it pushes the docked view up.
                                        if (nearestHolder.itemView.top < headerHeight && view.visibility == View.INVISIBLE && id == nextSameTypePosition) {
                                            val stuckLp = stuckView.layoutParams as LinearLayout.LayoutParams
                                            // The docked view moves up by dy. Example: margin -10
                                            // and dy 30 give -40.
                                            val calculatedTopMargin = stuckLp.topMargin - dy
                                            stuckLp.topMargin = when {
                                                // The docked view has gone fully above its slot: it
                                                // is clamped at minus its height, and, if still
                                                // visible, hidden and replaced by this view, docked
                                                // at margin 0.
                                                calculatedTopMargin < -stuckView.measuredHeight -> {
                                                    val clampedTopMargin = -stuckView.measuredHeight
                                                    if (stuckView.visibility == View.VISIBLE) {
                                                        stuckView.visibility = View.INVISIBLE
                                                        stuckViews.remove(kClass)
                                                        (view.layoutParams as LinearLayout.LayoutParams).also { viewLp ->
                                                            viewLp.topMargin = 0
                                                            view.layoutParams = viewLp
                                                        }
                                                        // The row's nested scroll offsets go to this view
                                                        // before it is shown, so the docked copy matches
                                                        // what was on screen.
                                                        copyScrollState(nearestHolder, holder)
                                                        view.visibility = View.VISIBLE
                                                        stuckViews[kClass] = id to view
                                                    }
                                                    clampedTopMargin
                                                }
                                                // A margin above 0 is clamped to 0, so a docked view
                                                // never sits below its slot.
                                                calculatedTopMargin > 0 -> {
                                                    if (stuckView.visibility == View.INVISIBLE) {
                                                        stuckView.visibility = View.VISIBLE
                                                        stuckViews[kClass] = stuckInfo
                                                    }
                                                    0
                                                }
                                                else -> {
                                                    // In range, the margin tracks the row rather than
                                                    // dy. Example: header height 150 and row top 90 give
                                                    // -60; if this is the only docked view, its bottom
                                                    // edge then meets the row's top at 90.
                                                    val pushedTopMargin = -(headerHeight - nearestHolder.itemView.top)
                                                    if (stuckView.visibility == View.INVISIBLE) {
                                                        stuckView.visibility = View.VISIBLE
                                                        stuckViews[kClass] = stuckInfo
                                                    }
                                                    pushedTopMargin
                                                }
                                            }
                                            // Applies the margin picked above.
                                            stuckView.layoutParams = stuckLp
                                        }
                                    }
                                }
                                else -> {
                                    when {
                                        // The row is on screen.
                                        id != RecyclerView.NO_POSITION && id in first..last -> {
                                            if (nearestHolder != null) {
                                                // The row has gone under the header while this view
                                                // is hidden, so this view takes the docked slot.
                                                if (nearestHolder.itemView.top < headerHeight && view.visibility == View.INVISIBLE) {
                                                    if (stuckInfo != null && stuckView != view) {
                                                        // A docked view of this class at an earlier position
                                                        // is hidden at minus its height. One at a later
                                                        // position is left as it is, though its map entry is
                                                        // overwritten just below.
                                                        if (nearestStuckPosition < id) {
                                                            stuckView?.visibility = View.INVISIBLE
                                                            stuckView?.also { stuck ->
                                                                (stuck.layoutParams as LinearLayout.LayoutParams).also { lp ->
                                                                    lp.topMargin = -stuck.measuredHeight
                                                                    stuck.layoutParams = lp
                                                                }
                                                            }
                                                            stuckViews.remove(kClass)
                                                        }
                                                    }
                                                    (view.layoutParams as LinearLayout.LayoutParams).also { lp ->
                                                        lp.topMargin = 0
                                                        view.layoutParams = lp
                                                    }
                                                    // The row's nested scroll state is copied into this
                                                    // view before it shows.
                                                    copyScrollState(nearestHolder, holder)
                                                    view.visibility = View.VISIBLE
                                                    stuckViews[kClass] = id to view
                                                }
                                            }
                                        }
                                        // The row is already above the first visible position
                                        // while this view is hidden, as happens when a scroll step
                                        // skips past the row.
                                        id != RecyclerView.NO_POSITION && id < first && view.visibility == View.INVISIBLE -> {
                                            if (stuckInfo != null && stuckView != view) {
                                                if (nearestStuckPosition < id) {
                                                    stuckView?.visibility = View.INVISIBLE
                                                    stuckView?.also { stuck ->
                                                        (stuck.layoutParams as LinearLayout.LayoutParams).also { lp ->
                                                            lp.topMargin = -stuck.measuredHeight
                                                            stuck.layoutParams = lp
                                                        }
                                                    }
                                                    stuckViews.remove(kClass)
                                                }
                                            }
                                            // If another holder of this class also lies above the
                                            // first visible position after this one, that one
                                            // should dock. Example: holders at 2 and 5 with first
                                            // 7 leave 2 hidden at minus its height, while 5 finds
                                            // no holder in 6..6 and docks.
                                            if (holders.entries.any { holderInfo ->
                                                    id + 1 <= holderInfo.key && holderInfo.key < first && holderInfo.value.second == kClass
                                                }) {
                                                (view.layoutParams as LinearLayout.LayoutParams).also { lp ->
                                                    lp.topMargin = -view.measuredHeight
                                                    view.layoutParams = lp
                                                }
                                                view.visibility = View.INVISIBLE
                                                stuckViews.remove(kClass)
                                            } else {
                                                (view.layoutParams as LinearLayout.LayoutParams).also { lp ->
                                                    lp.topMargin = 0
                                                    view.layoutParams = lp
                                                }
                                                // If the row is not laid out, nearestHolder is null
                                                // and no scroll state is copied.
                                                copyScrollState(nearestHolder, holder)
                                                view.visibility = View.VISIBLE
                                                stuckViews[kClass] = id to view
                                            }
                                        }
                                        // The row is below the last visible position while this
                                        // view still shows. The view is hidden, its nested scroll
                                        // state goes back to the row when the row is laid out, and
                                        // an earlier holder of this class takes the slot.
                                        id != RecyclerView.NO_POSITION && id > last && view.visibility == View.VISIBLE -> {
                                            (view.layoutParams as LinearLayout.LayoutParams).also { lp ->
                                                lp.topMargin = 0
                                                view.layoutParams = lp
                                            }
                                            copyScrollState(holder, nearestHolder)
                                            view.visibility = View.INVISIBLE
                                            stuckViews.remove(kClass)
                                            // Closest earlier holder of the same type takes over the docked slot
                                            var previousSameTypePosition = RecyclerView.NO_POSITION
                                            // Keeps the largest same-class position below id.
                                            // Example: holders at 2, 5 and 9 with id 9 give 5.
                                            holders.entries.forEach { entry ->
                                                if (entry.value.second == kClass && entry.key < id && previousSameTypePosition < entry.key) {
                                                    previousSameTypePosition = entry.key
                                                }
                                            }
                                            // A value of -1 means no earlier holder, so the class
                                            // is left with nothing docked.
                                            if (previousSameTypePosition >= 0) {
                                                holders[previousSameTypePosition]?.also { (newStuckHolder, newStuckClass) ->
                                                    val newStuckView = newStuckHolder.itemView
                                                    (newStuckView.layoutParams as LinearLayout.LayoutParams).also { lp ->
                                                        lp.topMargin = 0
                                                        newStuckView.layoutParams = lp
                                                    }
                                                    // The replacement shows at margin 0, fully inside
                                                    // its slot.
                                                    newStuckHolder.itemView.visibility = View.VISIBLE
                                                    stuckViews[newStuckClass] = previousSameTypePosition to newStuckHolder.itemView
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Zero or upward movement with another view of this class docked. Only the
                        // next holder after the docked one may pull it back down.
                        stuckInfo != null && stuckView != null && stuckView != view -> {
                            if (nearestHolder != null) {
                                // The row's bottom (top plus height) is still below the header's
                                // height, the docked view is partly pushed out (margin below 0),
                                // and this holder is next. A negative dy raises the margin: -80
                                // with dy -30 gives -50.
                                if (nearestHolder.itemView.top > headerHeight - nearestHolder.itemView.measuredHeight
                                    && (stuckView.layoutParams as LinearLayout.LayoutParams).topMargin < 0
                                    && id == nextSameTypePosition) {
                                    val stuckLp = stuckView.layoutParams as LinearLayout.LayoutParams
                                    val calculatedTopMargin = stuckLp.topMargin - dy
                                    stuckLp.topMargin = when {
                                        // Unlike the downward branch, reaching minus its height
                                        // only clamps the docked view and keeps it visible; no
                                        // swap happens here.
                                        calculatedTopMargin < -stuckView.measuredHeight -> {
                                            val clampedTopMargin = -stuckView.measuredHeight
                                            if (stuckView.visibility == View.INVISIBLE) {
                                                stuckView.visibility = View.VISIBLE
                                                stuckViews[kClass] = stuckInfo
                                            }
                                            clampedTopMargin
                                        }
                                        calculatedTopMargin > 0 -> {
                                            if (stuckView.visibility == View.INVISIBLE) {
                                                stuckView.visibility = View.VISIBLE
                                                stuckViews[kClass] = stuckInfo
                                            }
                                            0
                                        }
                                        else -> {
                                            // As in the downward branch, an in-range margin
                                            // follows the row's top minus the header height.
                                            val pushedTopMargin = -(headerHeight - nearestHolder.itemView.top)
                                            if (stuckView.visibility == View.INVISIBLE) {
                                                stuckView.visibility = View.VISIBLE
                                                stuckViews[kClass] = stuckInfo
                                            }
                                            pushedTopMargin
                                        }
                                    }
                                    // Applies the margin picked above.
                                    stuckView.layoutParams = stuckLp
                                }
                            }
                        }
                        else -> {
                            // No other view of this class is docked, or this holder's own view is
                            // the docked one.
                            when {
                                // The row is on screen.
                                id != RecyclerView.NO_POSITION && id in first..last -> {
                                    if (nearestHolder != null) {
                                        // The row's bottom is at or below the header's height
                                        // while this view shows, so the row has come back down and
                                        // the docked copy gives way.
                                        if (nearestHolder.itemView.top >= headerHeight - nearestHolder.itemView.measuredHeight && view.visibility == View.VISIBLE) {
                                            (view.layoutParams as LinearLayout.LayoutParams).also { lp ->
                                                lp.topMargin = 0
                                                view.layoutParams = lp
                                            }
                                            // Offsets move from the docked view back to the row
                                            // before the view is hidden.
                                            copyScrollState(holder, nearestHolder)
                                            view.visibility = View.INVISIBLE
                                            stuckViews.remove(kClass)
                                            var previousSameTypePosition = RecyclerView.NO_POSITION
                                            holders.entries.forEach { entry ->
                                                if (entry.value.second == kClass && entry.key < id && previousSameTypePosition < entry.key) {
                                                    previousSameTypePosition = entry.key
                                                }
                                            }
                                            if (previousSameTypePosition >= 0) {
                                                // The earlier same-class holder shows again with its
                                                // margin kept, only raised to minus its height if
                                                // lower. A partly pushed view thus stays partly
                                                // pushed, and later upward steps move it through the
                                                // branch above.
                                                holders[previousSameTypePosition]?.also { (newStuckHolder, newStuckClass) ->
                                                    val newStuckView = newStuckHolder.itemView
                                                    (newStuckView.layoutParams as LinearLayout.LayoutParams).also { lp ->
                                                        if (lp.topMargin < -newStuckHolder.itemView.measuredHeight) {
                                                            lp.topMargin = -newStuckHolder.itemView.measuredHeight
                                                        }
                                                        newStuckView.layoutParams = lp
                                                    }
                                                    newStuckHolder.itemView.visibility = View.VISIBLE
                                                    stuckViews[newStuckClass] = previousSameTypePosition to newStuckHolder.itemView
                                                }
                                            }
                                        }
                                    }
                                }
                                // Same handling as the downward case: the row has gone below the
                                // last visible position, so this view is hidden and the closest
                                // earlier holder of the class docks at margin 0.
                                id != RecyclerView.NO_POSITION && id > last && view.visibility == View.VISIBLE -> {
                                    (view.layoutParams as LinearLayout.LayoutParams).also { lp ->
                                        lp.topMargin = 0
                                        view.layoutParams = lp
                                    }
                                    copyScrollState(holder, nearestHolder)
                                    view.visibility = View.INVISIBLE
                                    stuckViews.remove(kClass)
                                    var previousSameTypePosition = RecyclerView.NO_POSITION
                                    holders.entries.forEach { entry ->
                                        if (entry.value.second == kClass && entry.key < id && previousSameTypePosition < entry.key) {
                                            previousSameTypePosition = entry.key
                                        }
                                    }
                                    if (previousSameTypePosition >= 0) {
                                        holders[previousSameTypePosition]?.also { (newStuckHolder, newStuckClass) ->
                                            val newStuckView = newStuckHolder.itemView
                                            (newStuckView.layoutParams as LinearLayout.LayoutParams).also { lp ->
                                                lp.topMargin = 0
                                                newStuckView.layoutParams = lp
                                            }
                                            newStuckHolder.itemView.visibility = View.VISIBLE
                                            stuckViews[newStuckClass] = previousSameTypePosition to newStuckHolder.itemView
                                        }
                                    }
                                }
                                // Same handling as the downward case for a hidden view whose row
                                // is above the first visible position: only the last such holder
                                // of the class before first docks.
                                id != RecyclerView.NO_POSITION && id < first && view.visibility == View.INVISIBLE -> {
                                    if (stuckInfo != null && stuckView != view) {
                                        if (nearestStuckPosition < id) {
                                            stuckView?.visibility = View.INVISIBLE
                                            stuckView?.also { stuck ->
                                                (stuck.layoutParams as LinearLayout.LayoutParams).also { lp ->
                                                    lp.topMargin = -stuck.measuredHeight
                                                    stuck.layoutParams = lp
                                                }
                                            }
                                            stuckViews.remove(kClass)
                                        }
                                    }
                                    if (holders.entries.any { holderInfo ->
                                            id + 1 <= holderInfo.key && holderInfo.key < first && holderInfo.value.second == kClass
                                        }) {
                                        (view.layoutParams as LinearLayout.LayoutParams).also { lp ->
                                            lp.topMargin = -view.measuredHeight
                                            view.layoutParams = lp
                                        }
                                        view.visibility = View.INVISIBLE
                                        stuckViews.remove(kClass)
                                    } else {
                                        (view.layoutParams as LinearLayout.LayoutParams).also { lp ->
                                            lp.topMargin = 0
                                            view.layoutParams = lp
                                        }
                                        // Nothing is copied when the row is not laid out, because
                                        // copyScrollState returns on a null origin.
                                        copyScrollState(nearestHolder, holder)
                                        view.visibility = View.VISIBLE
                                        stuckViews[kClass] = id to view
                                    }
                                }
                            }
                        }
                    }
                } else {
                    return
                }
            }
        }
    }
}
