/*
 * Draws its text on one line. getSize fills the font metrics from the paint, so the line height
 * matches, and reports the full measured width. draw trims the text to the room the canvas clip
 * leaves right of x.
 */
package kr.co.talvorix.etc.util

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

/**
 * Draws its line within the width the layout gives it; a line that is too long is cut and ends in "…".
 */
class EllipsizeSpan : ReplacementSpan() {
    private var width = 0

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        if (fm != null) paint.getFontMetricsInt(fm)
        width = paint.measureText(text ?: "", start, end).toInt()
        return width
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint,
    ) {
        val line = text?.subSequence(start, end)?.toString() ?: return
        val available = canvas.clipBounds.width() - x
        if (paint.measureText(line) <= available) {
            canvas.drawText(line, x, y.toFloat(), paint)
            return
        }
        val ellipsis = "\u2026"
        // breakText counts how many characters fit in the room left after the ellipsis; for
        // example, 100 px free and a 10 px ellipsis leave 90 px for the text.
        val count = paint.breakText(line, true, available - paint.measureText(ellipsis), null)
        canvas.drawText(line.substring(0, count) + ellipsis, x, y.toFloat(), paint)
    }
}
