/*
 * Modifier helpers. One adds DisableInterceptScrollElement to the chain. The other paints a
 * colored rounded rectangle behind the content, blurred when a radius is given.
 */
package kr.co.talvorix.etc.extension.compose

import android.graphics.BlurMaskFilter
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kr.co.talvorix.etc.extension.compose.modifier.DisableInterceptScrollElement

/**
 * 상위 Scrollable 컴포저블 (LazyColumn, LazyRow 등)이 현재 컴포저블의 스크롤 이벤트를 가로채지 않도록 ( 제스처를 가로채지 않도록 ) 설정합니다.
 */
fun Modifier.disableInterceptScroll(): Modifier = then(DisableInterceptScrollElement)

fun Modifier.blurBackground(
    color: Color = Color.Black,
    blurRadius: Dp = 0.dp,
    offsetX: Dp = 0.dp,
    offsetY: Dp = 0.dp,
    cornerRadius: Dp = 0.dp,
) = this.drawBehind {
    this.drawIntoCanvas {
        val paint = Paint()
        val frameworkPaint = paint.asFrameworkPaint()
        // Sizes are converted to px inside the draw scope, so they follow the density at draw
        // time. The rectangle is the full content size shifted by the offsets: at density 1, a 100
        // px wide box with offsetX 4.dp spans 4 to 104.
        val spreadPixel = blurRadius.toPx()
        val leftPixel = offsetX.toPx()
        val topPixel = offsetY.toPx()
        val rightPixel = this.size.width + offsetX.toPx()
        val bottomPixel = this.size.height + offsetY.toPx()
        val radius = cornerRadius.toPx()

        // A zero blur radius leaves the mask filter off, which gives a solid, unblurred rectangle.
        frameworkPaint.maskFilter =
            if (spreadPixel > 0f) BlurMaskFilter(spreadPixel, BlurMaskFilter.Blur.NORMAL) else null
        frameworkPaint.color = color.toArgb()

        it.drawRoundRect(
            left = leftPixel,
            top = topPixel,
            right = rightPixel,
            bottom = bottomPixel,
            radiusX = radius,
            radiusY = radius,
            paint = paint
        )
    }
}
