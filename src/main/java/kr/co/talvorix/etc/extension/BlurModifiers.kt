/*
 * Draws a blurred rounded-rectangle shadow behind a composable's content, offset from its bounds.
 */
package kr.co.talvorix.etc.extension

import android.graphics.BlurMaskFilter
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp

fun Modifier.drawBlurShadow(
    color: Color,
    blurRadius: Dp,
    offsetX: Dp,
    offsetY: Dp,
    cornerRadius: Dp,
) = drawBehind {
    drawIntoCanvas { canvas ->
        val paint = Paint()
        val frameworkPaint = paint.asFrameworkPaint()
        frameworkPaint.maskFilter = BlurMaskFilter(blurRadius.toPx(), BlurMaskFilter.Blur.NORMAL)
        frameworkPaint.color = color.toArgb()
        // The rectangle keeps the composable's size and shifts by the offsets. A 100×40 px box
        // with offsetX 4dp at density 2 spans x from 8 to 108.
        canvas.drawRoundRect(
            offsetX.toPx(),
            offsetY.toPx(),
            size.width + offsetX.toPx(),
            size.height + offsetY.toPx(),
            cornerRadius.toPx(),
            cornerRadius.toPx(),
            paint,
        )
    }
}
