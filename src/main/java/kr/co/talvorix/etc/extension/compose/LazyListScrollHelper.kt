package kr.co.talvorix.etc.extension.compose

import androidx.compose.foundation.lazy.LazyListState

/**
 * LazyListState 확장: 중앙 정렬 스크롤
 * - 타겟이 화면 밖에 있던, 중앙 정렬 스크롤 지원
 */
suspend fun LazyListState.scrollToItemCentered(index: Int) {
    val visibleItemsInfo = this.layoutInfo.visibleItemsInfo
    val itemInfo = visibleItemsInfo.firstOrNull { it.index == index }
    val itemWidth = itemInfo?.size

    // With no items laid out there is nothing to measure, and first() and last() below would
    // throw.
    if (visibleItemsInfo.isEmpty()) return

    // CASE.1 - [Centered Scroll] 타겟 아이템이 현재 화면에 존재.
    if (itemWidth != null) {
        val screenWidth =
            layoutInfo.viewportSize.width - layoutInfo.afterContentPadding - layoutInfo.beforeContentPadding
        // Example: viewport 360, no padding, item 100. The offset is -130, which puts the item 130
        // px from the start.
        val offsetToCenter = -((screenWidth - itemWidth) / 2)

        this.animateScrollToItem(index = index, scrollOffset = offsetToCenter)
        return
    }

    // CASE.2 - [ Up/Left Scroll ] 타겟 아이템이 현재 화면보다 더 위쪽에 레이아웃된 상태
    val isScrollUp: Boolean = (index < visibleItemsInfo.first().index)
    if (isScrollUp) {
        this.scrollToItem(index = index)
        // 화면에 들어온 아이템을 다시 중앙 정렬
        this.scrollToItemCentered(index)
        return
    }

    // CASE.3 - [ Down/Right Scroll ] 타겟 아이템이 현재 화면보다 더 아래쪽에 레이아웃된 상태
    val isScrollDown: Boolean = (index > visibleItemsInfo.last().index)
    if (isScrollDown) {
        // An offset of minus half the viewport brings the item on screen, so the recursive call
        // can center it.
        this.scrollToItem(
            index = index,
            scrollOffset = -(layoutInfo.viewportSize.width / 2)
        )
        // 화면에 들어온 아이템을 다시 중앙 정렬
        this.scrollToItemCentered(index)
    }
}

object LazyListScrollHelper {
    suspend fun scrollToItemCentered(state: LazyListState, index: Int) = state.scrollToItemCentered(index)
}
