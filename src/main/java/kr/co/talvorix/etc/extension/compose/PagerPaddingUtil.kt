/*
 * Derives pager content padding from PagerState so the current page shifts between edge and center
 * positions as the user swipes. Both functions interpolate by currentPageOffsetFraction and wrap
 * raw Float results in dp, so their inputs are taken as dp values.
 */
package kr.co.talvorix.etc.extension.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.abs

fun PagerState.computePagerPadding (
    pagerWidth: Float, // 전체 가용 폭 (LazyRow 내부 전체 가로폭)
    pageWidth: Float,  // 중앙에 위치할 아이템의 폭 (ex. 200.dp)
    edgePadding: Float, // 양 끝 고정 패딩 (ex. 40.dp)
    pagePadding: Float // 아이템 간 간격 (ex. 12.dp)
): PaddingValues {
    val lastPage = this.pageCount - 1
    // This is the edge padding minus half the gap between pages; for example, 40 and 12 give 34.
    val paddingOneSide = edgePadding - pagePadding / 2

    // This is the width left after one page and one gap, and start plus end padding always add up
    // to it. For example, a pager of 360, a page of 200 and a gap of 12 leave 148.
    val remainingSpace = pagerWidth - (pageWidth + pagePadding)
    // 시작(start) 패딩. 끝(end) 패딩은 남은 공간에서 시작 패딩을 뺀 값
    val startPadding =
        when (this.currentPage) {
            // CASE 1: 첫 페이지
            0 -> {
                val target = if (lastPage == 1) remainingSpace - paddingOneSide else remainingSpace / 2
                val transitioned = (target - paddingOneSide) * this.currentPageOffsetFraction + paddingOneSide
                // At rest the first page sits at paddingOneSide. Past half a page of offset the
                // value snaps back to paddingOneSide. Below that it interpolates: with 148 and 34,
                // a fraction of 0.4 gives 50.
                if (abs(this.currentPageOffsetFraction) > 0.5) paddingOneSide else transitioned
            }

            // CASE 2: 마지막 페이지
            lastPage -> {
                val target = if (lastPage == 1) paddingOneSide else remainingSpace / 2
                // This start padding pushes the last page to the right, so with 148 and 34 the
                // start is 114 and the end is 34.
                val startOffset = remainingSpace - paddingOneSide
                val transitioned = (startOffset - target) * this.currentPageOffsetFraction + startOffset
                if (abs(this.currentPageOffsetFraction) > 0.5) startOffset else transitioned
            }

            // CASE 3: 중간 페이지
            else -> {
                val startOffset = when {
                    this.currentPageOffsetFraction > 0 && lastPage == this.currentPage + 1 -> remainingSpace - paddingOneSide
                    this.currentPageOffsetFraction < 0 && this.currentPage - 1 == 0 -> paddingOneSide
                    else -> remainingSpace / 2
                }
                val center = remainingSpace / 2

                val transitioned = if (this.currentPageOffsetFraction > 0) {
                    center - (center - startOffset) * this.currentPageOffsetFraction
                } else {
                    (center - startOffset) * this.currentPageOffsetFraction + center
                }
                if (abs(this.currentPageOffsetFraction) > 0.5) center else transitioned
            }
        }

    val endPadding = remainingSpace - startPadding

    return PaddingValues(start = startPadding.dp, end = endPadding.dp)
}


fun PagerState.computeLastPagePadding(
    screenWidth: Dp,      // 화면 너비
    pageWidth: Dp,        // 상품 카드 너비
    baseSidePadding: Dp,  // 기본 좌우 패딩 (예: 24.dp)
    isLastPage: (Int) -> Boolean
): PaddingValues {
    // This is the space beside the page once the base padding is taken away, and it is never less
    // than the base padding. For example, 360, 280 and 24 give 56.
    val extraSpace = (screenWidth - pageWidth - baseSidePadding).coerceAtLeast(baseSidePadding)
    val fraction = abs(this.currentPageOffsetFraction)

    // 마지막 페이지 여부에 따른 보간 시작값과 목표값
    val startValue = if (isLastPage(this.currentPage)) extraSpace else baseSidePadding
    // Start and end swap roles. At fraction 0 the last page gets extraSpace at the start and the
    // base padding at the end, and other pages get the reverse. Using the absolute fraction means
    // a swipe in either direction moves toward the opposite layout.
    val stopValue = if (isLastPage(this.currentPage)) baseSidePadding else extraSpace

    return PaddingValues(
        start = lerp( // 마지막 페이지 상태에 따른 패딩 보간
            start = startValue.value,
            end = stopValue.value,
            fraction = fraction
        ).dp,
        end = lerp(
            start = stopValue.value,
            end = startValue.value,
            fraction = fraction
        ).dp
    )
}

fun lerp(start: Float, end: Float, fraction: Float): Float {
    return start + (end - start) * fraction
}

object PagerPaddingUtil {
    fun calculateSmartPadding(
        state: PagerState,
        screenWidth: Dp,
        pageWidth: Dp,
        baseSidePadding: Dp,
        isLastPage: (Int) -> Boolean
    ): PaddingValues = state.computeLastPagePadding(screenWidth, pageWidth, baseSidePadding, isLastPage)
}
