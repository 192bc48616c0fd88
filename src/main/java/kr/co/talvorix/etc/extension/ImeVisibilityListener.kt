/*
 * A global layout listener that calls onChange only when IME visibility differs from the last
 * value it saw, then stores the new value.
 */
package kr.co.talvorix.etc.extension

import android.view.View
import android.view.ViewTreeObserver

internal class ImeVisibilityListener(
    private val view: View,
    private var last: Boolean,
    private val onChange: (Boolean) -> Unit,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val v = isImeVisible(view)
        if (v != last) {
            onChange(v)
            last = v
        }
    }
}
