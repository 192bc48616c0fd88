/*
 * Draws two page indicators in Compose: a thin track with one sliding highlighted segment, and a
 * row of dots with one highlighted. BarIndicator measures its own pixel width after layout and
 * splits it into one segment per item. It then animates the segment's offset toward segment width
 * times progress, and converts pixels to dp with pxToDp for padding and width. DotIndicator draws
 * one circle per item and colors the dot whose index equals selectedIndex.
 */
package kr.co.talvorix.common.ui.compose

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kr.co.talvorix.arklibrary.util.extentions.pxToDp

object IndicatorBase {

    @Composable
    fun BarIndicator(
        modifier: Modifier = Modifier,
        progress: () -> Float,
        totalCount: () -> Int,
        backgroundColor: Color = Color(0x33FFFFFF),
        barColor: Color = Color(0xFFFFFFFF),
    ) {
        // Segment width in pixels; it stays 0 until onSizeChanged reports a measured size, so the
        // segment is invisible on the first frame.
        var barWidth by remember { mutableStateOf(0f) }
        // Progress counts items rather than a 0..1 fraction: a 300 px track with 5 items gives 60
        // px segments, and progress 2.5 animates the offset to 150 px.
        val progressWidth by animateFloatAsState(targetValue = (barWidth * progress()), label = "") // animate 효과 적용

        Box(
            modifier = modifier
                .fillMaxWidth()
                .height(2.dp)
                .background(backgroundColor)
                .onSizeChanged { size ->
                    barWidth = size.width.toFloat() / totalCount()
                },
            contentAlignment = Alignment.TopStart,
        ) {
            // The start padding slides the segment along the track, and its width covers exactly
            // one item's share.
            Spacer(
                modifier = Modifier
                    .padding(start = pxToDp(progressWidth).dp)
                    .fillMaxHeight()
                    .width(pxToDp(barWidth).dp)
                    .background(barColor),
            )
        }
    }

    @Composable
    fun DotIndicator(
        modifier: Modifier = Modifier,
        selectedIndex: () -> Int,
        count: () -> Int,
        selectedColor: Color = Color(0xFFFFFFFF),
        unselectedColor: Color = Color(0x4DFFFFFF),
        size: Dp = 6.dp,
        spacing: Dp = 9.dp,
    ) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.Top,
        ) {
            // If selectedIndex falls outside 0 until count, every dot gets unselectedColor.
            repeat(count()) { i ->
                DotIndicatorItem(
                    color = if (i == selectedIndex()) selectedColor else unselectedColor,
                    size = size,
                )
            }
        }
    }

    @Composable
    private fun DotIndicatorItem(
        color: Color,
        size: Dp,
    ) {
        // A corner radius of half the size turns each square dot into a circle.
        val shape = RoundedCornerShape(size / 2)

        Spacer(
            Modifier
                .size(size)
                .background(
                    color = color,
                    shape = shape,
                ),
        )
    }
}
