/*
 * Reports keyboard (IME) show and hide changes for a view by reading its root window insets on
 * each global layout. The listener is seeded with the current state only once the view has been
 * laid out, so onChange fires only for later changes.
 */
package kr.co.talvorix.etc.extension

import android.view.View

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

@Suppress("DEPRECATION")
fun View.observeImeVisibility(onChange: (Boolean) -> Unit) {
    // If the view is not laid out yet, its insets may not reflect the real state, so this waits
    // for the first layout change before seeding.
    if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
        viewTreeObserver.addOnGlobalLayoutListener(
            ImeVisibilityListener(this, isImeVisible(this), onChange)
        )
    } else {
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // This removes itself first, so the global layout listener is registered only
                // once.
                removeOnLayoutChangeListener(this)
                viewTreeObserver.addOnGlobalLayoutListener(
                    ImeVisibilityListener(this@observeImeVisibility, isImeVisible(this@observeImeVisibility), onChange)
                )
            }
        })
    }
}

fun isImeVisible(view: View): Boolean {
    // Returns false when the view has no root insets, for example while it is not attached.
    return ViewCompat.getRootWindowInsets(view)?.isVisible(WindowInsetsCompat.Type.ime()) == true
}
