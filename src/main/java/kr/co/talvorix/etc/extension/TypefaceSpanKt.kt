/*
 * Picks the typeface span implementation suited to the running Android version.
 */
package kr.co.talvorix.etc.extension

import android.graphics.Typeface
import android.os.Build
import android.text.style.MetricAffectingSpan

fun Typeface.createTypefaceSpan(): MetricAffectingSpan {
    // From Android P (API 28) the span comes from TypefaceSpans; older versions get TypefaceSpan2.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        TypefaceSpans.createTypefaceSpan(this)
    } else {
        TypefaceSpan2(this)
    }
}
