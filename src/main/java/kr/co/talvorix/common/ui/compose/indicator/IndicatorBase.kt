package kr.co.talvorix.common.ui.compose.indicator

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kr.co.talvorix.arklibrary.util.extentions.pxToDp

object IndicatorBase {

    // region BarIndicator

    /**
     * BarIndicator 전용 Composable
     * @param modifier 바 전체에 적용할 Modifier
     * @param currentPage index 넘겨주면 됩니다
     * @param pageCount 총 페이지
     * @param trackColor 뒷 바 색깔
     * @param barColor 앞 바 색깔
     */
    @Composable
    fun BarIndicator(
        modifier: Modifier = Modifier,
        currentPage: () -> Number, // index 넘겨주세요
        pageCount: () -> Number,
        trackColor: Color = Color(0x33FFFFFF),
        barColor: Color = Color(0xFFFFFFFF),
    ) {
        // 한 페이지에 해당하는 바의 너비(px)
        var barIndicatorTotalWidth by remember { mutableStateOf(0f) }
        // Offset of the segment in px, equal to share × page. With a 60px share, page 2 gives
        // 120px and page 1.5 gives 90px, so fractional pages move the bar smoothly. The offset
        // stays 0 until the first size measurement.
        val progress by animateFloatAsState(targetValue = (barIndicatorTotalWidth * currentPage().toFloat()), label = "")
        Box(modifier = modifier
            .fillMaxWidth()
            .height(2.dp)
            .background(trackColor)
            .onSizeChanged {
                // Each page gets an equal share of the measured width. For example, 300px with 5
                // pages gives 60px. pageCount is truncated by toInt(), and a count of 0 makes the
                // share infinite, since this is float division.
                barIndicatorTotalWidth = it.width.toFloat() / pageCount().toInt()
            }
        ) {
            // The start padding slides the one-page segment along the track. Both values are in px
            // and are converted to dp here.
            Spacer(modifier =
            Modifier
                .padding(start = (progress.pxToDp()).dp)
                .fillMaxHeight()
                .width(barIndicatorTotalWidth.pxToDp().dp)
                .background(barColor)
            )
        }
    }

    // endregion BarIndicator

    // region DotIndicator

    /**
     * ViewPager DotIndicator 전용 Composable
     * 현재 페이지의 dot은 activeColor로, 나머지는 inactiveColor로 처리
     * @param modifier Row에 적용할 Modifier
     * @param currentPage 현재 페이지 index
     * @param pageCount 총 페이지
     * @param activeColor 현재 페이지 dot 색깔
     * @param inactiveColor 나머지 dot 색깔
     * @param dotSize dot 크기
     * @param spacing dot 사이 간격
     */
    @Composable
    fun DotIndicator(
        modifier: Modifier = Modifier,
        currentPage: () -> Number, // index 넘겨주세요
        pageCount: () -> Number,
        activeColor: Color = Color(0xFFFFFFFF),
        inactiveColor: Color = Color(0x4DFFFFFF),
        dotSize: Dp = 6.dp,
        spacing: Dp = 9.dp
    ) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(spacing)
        ) {
            // Fractional counts and pages are truncated, so page 1.7 lights dot 1. An out-of-range
            // page lights no dot.
            repeat(pageCount().toInt()) { index ->
                DotIndicatorItem(
                    color = if (currentPage().toInt() == index) activeColor else inactiveColor,
                    size = dotSize
                )
            }
        }
    }

    /**
     * DotIndicator UI
     * @param color 위에서 넘겨준 color값 사용
     * @param size dot 크기
     */
    @Composable
    private fun DotIndicatorItem(
        color: Color,
        size: Dp
    ) {
        // A corner radius of half the size makes each dot a circle.
        Spacer(
            modifier = Modifier
                .size(size)
                .background(color = color, shape = RoundedCornerShape(size / 2))
        )
    }

    // endregion DotIndicator
}
