/*
 * Span that makes text draw and measure with a given Typeface.
 */
package kr.co.talvorix.etc.extension

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

internal class TypefaceSpan2(
    private val typeface: Typeface
) : MetricAffectingSpan() {
    /**
     * Setting both draw and measure states keeps the text's drawn glyphs and its laid-out width in
     * step.
     */
    override fun updateDrawState(paint: TextPaint) {
        paint.typeface = typeface
    }
    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = typeface
    }
}
