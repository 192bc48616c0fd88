/*
 * Context helpers that walk ContextWrapper chains to reach a hosting activity, read colors,
 * drawables and the navigation bar height, and show toasts; only the String toast overload
 * switches to the main thread.
 */
package kr.co.talvorix.arklibrary.util.extentions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

fun Context.findAppCompatActivity(): AppCompatActivity? {
    var context = this
    // Follows baseContext while the context is a wrapper; an Application context ends on its
    // non-wrapper base and returns null.
    while (context is ContextWrapper) {
        if (context is AppCompatActivity) return context
        context = context.baseContext
    }
    return null
}

fun Context.findActivity(): Activity? {
        var context: Context? = this
        while (context is ContextWrapper) {
            if (context is Activity) return context
            context = context.baseContext
        }
        return null
    }

fun Context.resolveColor(@ColorRes res: Int): Int = ContextCompat.getColor(this, res)

fun Context.resolveDrawable(@DrawableRes res: Int): Drawable? = ContextCompat.getDrawable(this, res)

fun Context.getNavigationBarHeight(): Int {
    // getIdentifier returns 0 when the named dimension does not exist, so the height falls back to
    // 0 pixels.
    val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
    return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
}

fun Context.resolveColorById(@ColorRes resId: Int): Int {
    return ContextCompat.getColor(this, resId)
}

// Always shows the toast on the main thread
fun Context.showToast(text: String, duration: Int = Toast.LENGTH_SHORT) {
    // runOnUiThread runs at once when already on the UI thread; other contexts always post to the
    // main looper.
    if (this is Activity) this.runOnUiThread {
        Toast.makeText(this, text, duration).show()
    } else Handler(Looper.getMainLooper()).post {
        Toast.makeText(this, text, duration).show()
    }
}

/**
 * Calls Toast on the calling thread, unlike the String overload.
 */
fun Context.showToast(@StringRes resId: Int, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, resId, duration).show()
}

fun Context.showToastIfNotEmpty(text: String?, duration: Int = Toast.LENGTH_SHORT) {
    // Null and empty text are skipped; whitespace-only text is still shown.
    if (!text.isNullOrEmpty()) Toast.makeText(this, text, duration).show()
}
