package kr.co.talvorix.etc.extension

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import kr.co.talvorix.arklibrary.util.extentions.getScreenWidth
import kr.co.talvorix.arklibrary.widget.ui.ArkAnimationImageView
import java.util.Locale

fun View.removeFromParent() {
    (parent as? ViewGroup)?.removeView(this)
}

/** Runs [action] once, after the next layout pass of this view. */
fun View.runOnGlobalLayout(action: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            action()
        }
    })
}

/** Width = screen width less [screenMargin] on each side; height = that width times [widthRatio] (unchanged for 0). */
fun View.setWidthByScreenMargin(screenMargin: Int, widthRatio: Double) {
    val width = getScreenWidth() - screenMargin * 2
    updateLayoutParams {
        this.width = width
        if (widthRatio > 0.0) height = (width * widthRatio).toInt()
    }
}

/** Width and height as fractions of the screen width. */
fun View.setWidthByScreenRatio(widthRatio: Double, heightRatio: Double) {
    val screenWidth = getScreenWidth()
    updateLayoutParams {
        width = (screenWidth * widthRatio).toInt()
        height = (screenWidth * heightRatio).toInt()
    }
}

/** The status bar's height: from the window insets once attached, else the system dimension. */
fun View.getStatusBarHeight(): Int {
    val insets = ViewCompat.getRootWindowInsets(this)?.getInsets(WindowInsetsCompat.Type.statusBars())?.top
    if (insets != null && insets > 0) return insets
    val id = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) resources.getDimensionPixelSize(id) else 0
}

@JvmName("statusBarHeightOf")
fun getStatusBarHeight(view: View): Int = view.getStatusBarHeight()

/** Pads the view's bottom by the navigation bar's inset, kept up to date as the insets change. */
fun View.setBottomInsetListener() {
    val initialBottom = paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        view.updatePadding(bottom = initialBottom + insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
        insets
    }
    ViewCompat.requestApplyInsets(this)
}

@JvmName("setBottomInsetListenerOf")
fun setBottomInsetListener(view: View) = view.setBottomInsetListener()

/** Shows [imageName] (a URL, or a drawable/raw name for the LOCAL_ types) with the given callbacks. */
fun ArkAnimationImageView.setImageWithCallbacks(
    imageName: String?,
    imageType: ArkAnimationImageView.ImageType,
    successCallback: (() -> Unit)? = null,
    failureCallback: (() -> Unit)? = null,
) {
    if (imageName.isNullOrEmpty()) return
    displayImage(ArkAnimationImageView.ArkImageData(imageName, imageType), false, successCallback, failureCallback)
}

/** Sets the drawable named [name] in the app's resources; does nothing when there is none. */
fun ImageView.setDrawableByName(name: String?) {
    if (name.isNullOrEmpty()) return
    val id = resources.getIdentifier(name, "drawable", context.packageName)
    if (id != 0) setImageResource(id)
}

/** Scales the drawable to the screen width, keeping its aspect ratio, drawn from the top left. */
fun ImageView.scaleMatrixToScreenWidth() {
    val drawableWidth = drawable?.intrinsicWidth ?: return
    if (drawableWidth <= 0) return
    val scale = getScreenWidth().toFloat() / drawableWidth
    scaleType = ImageView.ScaleType.MATRIX
    imageMatrix = Matrix().apply { setScale(scale, scale) }
}

/** The view's drawable as a bitmap (with the view's colour filter), rotated by [degree]. */
fun ImageView.rotateDrawable(degree: Float): Bitmap {
    val source = drawable
    val width = source?.intrinsicWidth?.takeIf { it > 0 } ?: width.coerceAtLeast(1)
    val height = source?.intrinsicHeight?.takeIf { it > 0 } ?: height.coerceAtLeast(1)
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    source?.let {
        val bounds = it.copyBounds()
        val filter = it.colorFilter
        it.setBounds(0, 0, width, height)
        it.colorFilter = colorFilter
        it.draw(Canvas(bitmap))
        it.colorFilter = filter
        it.bounds = bounds
    }
    if (degree % 360f == 0f) return bitmap
    val matrix = Matrix().apply { postRotate(degree) }
    return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
}

fun TextView.setTextAppearanceRes(@StyleRes resId: Int) {
    setTextAppearance(resId)
}

/** Opens the dialer with the number this view shows. */
fun View.dialCallCenter() {
    val number = (this as? TextView)?.text?.filter { it.isDigit() || it == '-' }?.toString().orEmpty()
    context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/** Lower case in the default locale. */
fun String.toLowerCaseLocale(): String = lowercase(Locale.getDefault())

@JvmName("toLowerCaseLocaleOrNull")
fun String?.toLowerCaseLocale(): String? = this?.lowercase(Locale.getDefault())

fun Context.vibrator(): Vibrator =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        (getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
    } else {
        @Suppress("DEPRECATION")
        getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

/** Opens [url] (any scheme, e.g. market://) with the app that handles it. */
fun openExternalUrl(context: Context, url: String) = context.openUrlInBrowser(url)
