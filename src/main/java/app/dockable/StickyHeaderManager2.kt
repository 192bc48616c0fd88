/*
 * Keeps header copies of list rows pinned at the top of a RecyclerView while the list scrolls.
 * Each tracked row has a view holder laid out in a LinearLayout header, keyed by its adapter
 * position and tagged with a class. On each update, every tracked row is compared with the list's
 * visible range. Its header copy is then shown, hidden, or given a negative top margin so the next
 * row of the same class can push it up or pull it back. pinnedItems records the one copy pinned
 * per class, and the sum of those copies' heights gives the header region that rows are measured
 * against. copyScrollState carries inner list scroll offsets between a row and its copy, and
 * rebuild snapshots margins, visibility and inner scroll states into itemStates.
 */
package app.dockable

import android.os.Parcelable
import android.view.View
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kr.co.talvorix.arklibrary.arch.list.ScrollStateRestorer
import kr.co.talvorix.common.ui.gnb.GnbVisibilityCallback
import kotlin.reflect.KClass

/**
 * ### 설명
 * RecyclerView의 sticky header(현재 스크롤된 섹션의 루트 아이템)를 관리하는 클래스.
 *
 * ### 주요 기능
 * - 현재 스크롤된 위치에서 visible 루트 아이템들을 추적
 * - 다음 루트 아이템이 고정된 아이템을 밀어 올리는 처리
 * - Header region(고정된 아이템 높이의 합 + headerView.top) 계산
 */
class StickyHeaderManager2 : ScrollListener {

    /**
     * List used when updateStickyPositions is called without one.
     */
    private var recyclerView: RecyclerView? = null
    private var headerView: LinearLayout? = null
    /**
     * Adapter position mapped to the header copy's view holder and its class tag; entries sharing
     * a tag compete for the same pinned slot.
     */
    private var items: HashMap<Int, Pair<RecyclerView.ViewHolder, KClass<*>>> = HashMap()
    /**
     * Class tag mapped to the adapter position and header view currently pinned for it, so at most
     * one view is pinned per class; the pinned views' measured heights make up the header region.
     */
    private var pinnedItems: HashMap<KClass<*>, Pair<Int, View>> = HashMap()
    /**
     * Snapshots written by rebuild, keyed by adapter position; rebuild adds and overwrites entries
     * but never clears the map.
     */
    private var itemStates: HashMap<Int, DockableSavedState> = HashMap()
    private var headerTop: Int? = null
    /**
     * Only whether this is null is checked: when set, headerView.top is added to the header
     * region.
     */
    private var navBar: GnbVisibilityCallback? = null

    /**
     * Returns null unless the layout manager is a LinearLayoutManager; with no children, both
     * positions are RecyclerView.NO_POSITION and the first view is null.
     */
    private fun getVisibleRange(recyclerView: RecyclerView?): Triple<Int, Int, View?>? {
        val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager ?: return null
        
        val firstPosition = layoutManager.findFirstVisibleItemPosition()
        val lastPosition = layoutManager.findLastVisibleItemPosition()
        val firstView = layoutManager.findViewByPosition(firstPosition)
        
        return Triple(firstPosition, lastPosition, firstView)
    }
    /**
     * Restores each inner LinearLayoutManager list of origin into the target's inner list with the
     * same view id; returns at once if either holder is null or is not a ScrollTargetProvider.
     */
    private fun copyScrollState(origin: RecyclerView.ViewHolder?, target: RecyclerView.ViewHolder?) {
        val originScrollTargets = (origin as? ScrollStateRestorer.ScrollTargetProvider)?.getScrollTargets() ?: return
        val targetScrollTargets = (target as? ScrollStateRestorer.ScrollTargetProvider)?.getScrollTargets() ?: return
        for (originScrollTarget in originScrollTargets.entries) {
            val originVH = (originScrollTarget.value.first as? RecyclerView) ?: continue
            // Origin lists that have no LinearLayoutManager are skipped, so their offset is not
            // carried over.
            val originState = (originVH.layoutManager as? LinearLayoutManager)?.onSaveInstanceState() ?: continue
            for (targetScrollTarget in targetScrollTargets.entries) {
                val targetID = ((targetScrollTarget.value.first as? RecyclerView))?.id
                // Inner lists are matched by view id. Only the first matching target is restored
                // for each origin list.
                if (targetID == originVH.id) {
                    val targetVH = (targetScrollTarget.value.first as? RecyclerView)
                    val targetLayoutManager = targetVH?.layoutManager as? LinearLayoutManager
                    targetLayoutManager?.onRestoreInstanceState(originState)
                    break
                }
            }
        }
    }
    
    // 각 아이템의 margin, visibility, 내부 RecyclerView 스크롤 상태와 header의 top을 저장
    private fun rebuild() {
        for ((position, item) in items) {
            val (vh, id) = item
            val itemView = vh.itemView
            val itemScrollStates = HashMap<Int, Parcelable>()
            (vh as? ScrollStateRestorer.ScrollTargetProvider)?.getScrollTargets()?.let { targets ->
                for ((_, value) in targets) {
                    val targetView = value.first as? RecyclerView ?: continue
                    // Inner states are keyed by view id, so two inner lists sharing an id keep
                    // only the last one saved.
                    val state = targetView.layoutManager?.onSaveInstanceState() ?: continue
                    itemScrollStates[targetView.id] = state
                }
            }
            itemStates[position] = DockableSavedState(
                position,
                id,
                (itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
                itemView.visibility,
                itemScrollStates,
            )
        }
        // Recorded as 0 when there is no header view.
        headerTop = headerView?.top ?: 0
    }

    /**
     * @param recyclerView RecyclerView (null일 경우 저장된 recyclerView 사용)
     * @param dy 스크롤 델타(음수 = 위로 스크롤, 양수 = 아래로 스크롤)
     */
    private fun updateStickyPositions(recyclerView: RecyclerView? = null, dy: Int = 0) {
        // The parameter shadows the field; if both are null, nothing is updated.
        val recyclerView = recyclerView ?: this.recyclerView ?: return

        when {
            // Reached when the list cannot scroll up any further. The casts below require every
            // header copy to sit in a LinearLayout, or a ClassCastException is thrown.
            !recyclerView.canScrollVertically(-1) -> {
                // 스크롤을 맨위로 올린 상태면 위에서 고정된 헤더는 없음
                items.values.forEach { (vh, _) ->
                    (vh.itemView.layoutParams as LinearLayout.LayoutParams).apply {
                        topMargin = 0
                    }.let { vh.itemView.layoutParams = it }
                    vh.itemView.visibility = INVISIBLE
                }
                pinnedItems.clear()
                return
            }
            else -> items.entries.forEach { (position, vh2) ->
                val (childVH, id) = vh2
                val childView = childVH.itemView
                // Recomputed per entry; the entry is skipped when the layout manager is not a
                // LinearLayoutManager.
                val (firstVisiblePosition, lastVisiblePosition, firstVisibleView) =
                    getVisibleRange(recyclerView) ?: return@forEach
                // This unlabeled return leaves updateStickyPositions itself, not just this entry,
                // because forEach is inline; no later entry is processed.
                if (firstVisibleView == null) return
                // 고정된 아이템들의 높이 합 (+ GNB가 있으면 headerView의 top)
                var headerRegion = 0
                pinnedItems.values.forEach { headerRegion += it.second.measuredHeight }
                if (navBar != null) {
                    headerView?.let { headerRegion += it.top }
                }
                val storedHeader = pinnedItems[id]
                // NO_POSITION (-1) when nothing of this class is pinned, so every position of the
                // class counts as "after" it.
                val storedHeaderPosition = storedHeader?.first ?: RecyclerView.NO_POSITION
                val storedHeaderVisibleView = storedHeader?.second
                // Example: same-class entries at 3, 10 and 25 with 3 pinned give 10; -1 when no
                // later entry exists.
                val nextPosition = items.entries.filter {
                    // The smallest position of the same class after the pinned one.
                    it.value.second == id &&  it.key > storedHeaderPosition
                }.minOfOrNull { it.key } ?: -1
                // The list's own row for this position, or null when it is not laid out.
                val foundChildVH = recyclerView.findViewHolderForAdapterPosition(position)
                // A different copy of the same class is pinned, and this entry is either at or
                // below the first visible row, or above the pinned position.
                if (storedHeader != null && storedHeaderVisibleView != null && storedHeaderVisibleView != childView &&
                    (position >= firstVisiblePosition || position < storedHeaderPosition)) {
                    // 시나리오 2. 하단 섹션의 아이템에 의해 해당 섹션의 루트 아이템이 밀려야하는 케이스
                    if (foundChildVH != null) {
                        // 시나리오 2-a. 스크롤을 아래로 내리면서 슬라이딩된 케이스
                        if (dy > 0 && foundChildVH.itemView.top < headerRegion && childView.visibility == INVISIBLE) {
                            // Only the next same-class entry after the pinned one moves the pinned
                            // copy.
                            if (position == nextPosition) {
                                // Example: current margin -10 with dy 15 gives -25.
                                val margin = (storedHeaderVisibleView.layoutParams as LinearLayout.LayoutParams).topMargin - dy
                                val updatedMargin = when {
                                    // Example: a copy 48 high with margin -50 is clamped to -48.
                                    // While still visible it is hidden, and the pin passes to this
                                    // entry's copy, reset to margin 0. The clamped margin below is
                                    // still written to the old copy.
                                    margin < -storedHeaderVisibleView.measuredHeight -> {
                                        // 시나리오 2-a-1. 1프레임에 루트 아이템을 완전히 밀어낸케이스
                                        if (storedHeaderVisibleView.visibility == VISIBLE) {
                                            storedHeaderVisibleView.visibility = INVISIBLE
                                            pinnedItems.remove(id)
                                            (childView.layoutParams as LinearLayout.LayoutParams).apply {
                                                topMargin = 0
                                            }.let { childView.layoutParams = it }
                                            copyScrollState(foundChildVH, childVH)
                                            childView.visibility = VISIBLE
                                            pinnedItems[id] = Pair(position, childView)
                                            -storedHeaderVisibleView.measuredHeight
                                        } else -storedHeaderVisibleView.measuredHeight
                                    }
                                    // The copy never moves below its resting place: the margin is
                                    // clamped to 0 and the copy is re-shown and re-pinned if
                                    // hidden.
                                    margin > 0 -> {
                                        if (storedHeaderVisibleView.visibility == INVISIBLE) {
                                            storedHeaderVisibleView.visibility = VISIBLE
                                            pinnedItems[id] = storedHeader
                                        }
                                        0
                                    }
                                    else -> {
                                        // 시나리오 2-a-2. 루트 아이템을 밀어내는 중인 케이스
                                        val pushedMargin = -(headerRegion - foundChildVH.itemView.top)
                                        if (storedHeaderVisibleView.visibility == INVISIBLE) {
                                            storedHeaderVisibleView.visibility = VISIBLE
                                            pinnedItems[id] = storedHeader
                                        }
                                        pushedMargin
                                    }
                                }
                                // Reassigning layoutParams makes the view lay out again with the
                                // new margin.
                                storedHeaderVisibleView.layoutParams =
                                    (storedHeaderVisibleView.layoutParams as LinearLayout.LayoutParams).apply {
                                        topMargin = updatedMargin
                                    }
                            }
                        }
                        // Scrolling up while the row's top is below (header region − row height).
                        // Example: region 144 and row height 48 require a top above 96.
                        if (dy <= 0 && foundChildVH.itemView.top > headerRegion - foundChildVH.itemView.measuredHeight) {
                            // 시나리오 2-b. 스크롤을 위로 올리면서 루트 아이템을 당겨오는 케이스
                            if ((storedHeaderVisibleView.layoutParams as LinearLayout.LayoutParams).topMargin < 0) {
                                if (position == nextPosition) {
                                    val margin = (storedHeaderVisibleView.layoutParams as LinearLayout.LayoutParams).topMargin - dy
                                    val updatedMargin = when {
                                        // Clamped so the copy never moves more than its own height
                                        // above its resting place.
                                        margin < -storedHeaderVisibleView.measuredHeight -> {
                                            if (storedHeaderVisibleView.visibility == INVISIBLE) {
                                                storedHeaderVisibleView.visibility = VISIBLE
                                                pinnedItems[id] = storedHeader
                                            }
                                            -storedHeaderVisibleView.measuredHeight
                                        }
                                        margin > 0 -> {
                                            // 시나리오 2-b-3. 루트 아이템이 원래(0) margin으로 돌아온 케이스
                                            if (storedHeaderVisibleView.visibility == INVISIBLE) {
                                                storedHeaderVisibleView.visibility = VISIBLE
                                                pinnedItems[id] = storedHeader
                                            }
                                            0
                                        }
                                        else -> {
                                            // 시나리오 2-b-2. 루트 아이템을 당기는 중인 케이스
                                            val pulledMargin = -(headerRegion - foundChildVH.itemView.top)
                                            if (storedHeaderVisibleView.visibility == INVISIBLE) {
                                                storedHeaderVisibleView.visibility = VISIBLE
                                                pinnedItems[id] = storedHeader
                                            }
                                            pulledMargin
                                        }
                                    }
                                    storedHeaderVisibleView.layoutParams =
                                        (storedHeaderVisibleView.layoutParams as LinearLayout.LayoutParams).apply {
                                            topMargin = updatedMargin
                                        }
                                }
                            }
                        }
                    }
                } else if (position != -1 && position < firstVisiblePosition && childView.visibility == INVISIBLE) {
                    // 시나리오 1. 화면에 보이는 범위 위로 벗어난 루트 아이템
                    // 이전에 고정된 같은 타입의 아이템을 숨긴다
                    if (storedHeader != null &&
                        storedHeaderVisibleView != childView &&
                        storedHeaderPosition < position) {
                        storedHeaderVisibleView?.visibility = INVISIBLE
                        storedHeaderVisibleView?.let { storedView ->
                            val updatedLayoutParams = (storedView.layoutParams as LinearLayout.LayoutParams).apply {
                                topMargin = -storedView.measuredHeight
                            }
                            storedView.layoutParams = updatedLayoutParams
                        }
                        pinnedItems.remove(id)
                    }
                    // 화면 위쪽에 같은 타입의 루트 아이템이 더 있으면 숨기고, 없으면 고정한다
                    val hasHiddenItem = items.entries.any { (hiddenPosition, hiddenItem) ->
                        hiddenPosition in position + 1..< firstVisiblePosition && hiddenItem.second == id
                    }
                    if (hasHiddenItem) {
                        (childView.layoutParams as LinearLayout.LayoutParams).apply {
                            topMargin = -childView.measuredHeight
                        }.let { childView.layoutParams = it }
                        childView.visibility = INVISIBLE
                        pinnedItems.remove(id)
                    } else {
                        (childView.layoutParams as LinearLayout.LayoutParams).apply {
                            topMargin = 0
                        }.let { childView.layoutParams = it }
                        // Copies the row's inner offsets into the copy; nothing is copied when the
                        // list holds no holder for this position.
                        copyScrollState(foundChildVH, childVH)
                        childView.visibility = VISIBLE
                        pinnedItems[id] = Pair(position, childView)
                    }
                } else if (position != -1 && firstVisiblePosition <= position && position <= lastVisiblePosition) {
                    // 시나리오 3-a. 화면에 보이는 범위 안의 루트 아이템
                    if (foundChildVH != null) {
                        // Scrolling down moved the row under the header region while its copy is
                        // hidden: the copy takes over the pin from an older same-class copy.
                        if (dy > 0 && foundChildVH.itemView.top < headerRegion && childView.visibility == INVISIBLE) {
                            if (storedHeader != null &&
                                storedHeaderVisibleView != childView &&
                                storedHeaderPosition != -1 &&
                                storedHeaderPosition < position) {
                                storedHeaderVisibleView?.visibility = INVISIBLE
                                storedHeaderVisibleView?.let { storedView ->
                                    storedView.layoutParams = (storedView.layoutParams as LinearLayout.LayoutParams).apply {
                                        topMargin = -storedView.measuredHeight
                                    }
                                }
                                pinnedItems.remove(id)
                            }
                            (childView.layoutParams as LinearLayout.LayoutParams).apply {
                                topMargin = 0
                            }.let { childView.layoutParams = it }
                            // Gives the copy the same inner scroll offsets the row had at the
                            // moment it is pinned.
                            copyScrollState(foundChildVH, childVH)
                            childView.visibility = VISIBLE
                            pinnedItems[id] = Pair(position, childView)
                        }
                        // Scrolling up brought the row back below the threshold: the row takes its
                        // inner offsets back from the copy, and the copy is unpinned.
                        if (dy <= 0 && foundChildVH.itemView.top >= headerRegion - foundChildVH.itemView.measuredHeight &&
                            childView.visibility == VISIBLE) {
                            (childView.layoutParams as LinearLayout.LayoutParams).apply {
                                topMargin = 0
                            }.let { childView.layoutParams = it }
                            copyScrollState(childVH, foundChildVH)
                            childView.visibility = INVISIBLE
                            pinnedItems.remove(id)
                            // The previous same-class entry, the largest position below this one,
                            // becomes pinned again. Example: entries 3 and 10 with 10 unpinned
                            // re-pin 3.
                            val newTopVHPair = items
                                .filter { (pos, vh) -> vh.second == id && pos >= 0 && pos < position }
                                .maxByOrNull { (pos, _) -> pos }
                            if (newTopVHPair != null) {
                                val newTopVH = newTopVHPair.value.first
                                (newTopVH.itemView.layoutParams as LinearLayout.LayoutParams).apply {
                                    // Keeps any partial push-up offset, but limits it to the
                                    // copy's height so the copy stays reachable.
                                    if (topMargin < -newTopVH.itemView.measuredHeight) {
                                        topMargin = -newTopVH.itemView.measuredHeight
                                    }
                                }.let { newTopVH.itemView.layoutParams = it }
                                newTopVH.itemView.visibility = VISIBLE
                                pinnedItems[newTopVHPair.value.second] =
                                    Pair(newTopVHPair.key, newTopVH.itemView)
                            }
                        }
                    }
                } else if (position != -1 && position > lastVisiblePosition && childView.visibility == VISIBLE) {
                    // 시나리오 3-b. 화면에 보이는 범위 아래로 벗어난 루트 아이템
                    (childView.layoutParams as LinearLayout.LayoutParams).apply {
                        topMargin = 0
                    }.let { childView.layoutParams = it }
                    // The row is off-screen, so foundChildVH may be null, in which case no offset
                    // is copied back.
                    copyScrollState(childVH, foundChildVH)
                    childView.visibility = INVISIBLE
                    pinnedItems.remove(id)
                    val newTopVHPair = items
                        .filter { (pos, vh) -> vh.second == id && pos >= 0 && pos < position }
                        .maxByOrNull { (pos, _) -> pos }
                    if (newTopVHPair != null) {
                        val newTopVH = newTopVHPair.value.first
                        (newTopVH.itemView.layoutParams as LinearLayout.LayoutParams).apply {
                            topMargin = 0
                        }.let { newTopVH.itemView.layoutParams = it }
                        newTopVH.itemView.visibility = VISIBLE
                        pinnedItems[newTopVHPair.value.second] =
                            Pair(newTopVHPair.key, newTopVH.itemView)
                    }
                }
            }
        }
    }
    
}
