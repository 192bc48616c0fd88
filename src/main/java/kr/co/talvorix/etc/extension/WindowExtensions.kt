/*
 * Reads the default display size and sets the status and navigation bar colors, either transparent
 * with content drawn behind the bars or taken from the theme.
 */
package kr.co.talvorix.etc.extension

import android.graphics.Color
import android.graphics.Point
import android.view.Window
import android.view.WindowManager
import androidx.core.view.WindowCompat

// MARK: - Window Extensions
fun WindowManager.getDisplaySize(): Point {
    val display = this.defaultDisplay
    // If the display is null, the point stays at 0,0.
    return Point().apply { display?.getSize(this) }
}

fun Window.applySystemBarColors(isTransparent: Boolean, excludeNavigationBar: Boolean) {
    WindowCompat.setDecorFitsSystemWindows(this, !isTransparent)

    // The attribute order fixes the indexes read below: 0 is the status bar color and 1 the
    // navigation bar color.
    val typedArray = context.obtainStyledAttributes(
        intArrayOf(
            android.R.attr.statusBarColor,
            android.R.attr.navigationBarColor
        )
    )

    if (isTransparent) {
        statusBarColor = Color.TRANSPARENT
        // With excludeNavigationBar, only the status bar goes transparent and the navigation bar
        // keeps the theme color.
        navigationBarColor = if (excludeNavigationBar) {
            typedArray.getColor(1, Color.TRANSPARENT)
        } else {
            Color.TRANSPARENT
        }
    } else {
        statusBarColor = typedArray.getColor(0, Color.TRANSPARENT)
        navigationBarColor = typedArray.getColor(1, Color.TRANSPARENT)
    }

    // Recycled only after the last read, since a recycled TypedArray cannot be read.
    typedArray.recycle()
}

/** [getDisplaySize] under the name the image editor calls. */
fun WindowManager.getScreenSize(): Point? = getDisplaySize()
