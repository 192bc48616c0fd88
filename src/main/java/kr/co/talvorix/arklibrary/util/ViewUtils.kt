@file:JvmName("ViewUtils")

package kr.co.talvorix.arklibrary.util

import kr.co.talvorix.R

import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import app.logging.AppLogger

/**
 * 주어진 [visible] 값에 따라 [View.VISIBLE] / [View.GONE] 중 한 값으로 설정한다.
 */
fun View.setVisibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * 문자열이 비어 있거나 "0"이면 [View.GONE], 아니면 [View.VISIBLE]로 설정한다.
 * @param goneUnlessNotZeroText 시각적으로 표시될 값에 해당하는 문자열
 */
fun View.setGoneIfEmpty(goneUnlessNotZeroText: String?) {
    // Null, "" and "0" hide the view. " " and "00" still show it.
    visibility = if (goneUnlessNotZeroText.isNullOrEmpty().not() && goneUnlessNotZeroText != "0") View.VISIBLE else View.GONE
}

/**
 * imageView에 bitmap을 사용한다.
 * @param placeholder 표시 자원이 유효하지 않은 경우에 한하여 사용하는 placeholder, 없을 시 기본 placeholder가 적용된다.
 */
fun ImageView.loadBitmap(bitmap: Bitmap?, placeholder: Drawable?) {
    // AppCompatResources.getDrawable may return null, so the drawable passed on can be null.
    val drawable = placeholder ?: AppCompatResources.getDrawable(context, R.drawable.defaultPlaceholder)
    // Fading is turned off for both the bitmap and the placeholder.
    val options = ImageOptions().apply { setFade(false) }
    if (bitmap == null) {
        AppLogger.debug("Invalid image drawable")
        ImageLoader.loadDrawable(context, drawable, this, options = options)
    } else {
        // The placeholder is only used when bitmap is null.
        ImageLoader.loadBitmap(context, bitmap, this, options = options)
    }
}

/**
 * resource해당 값을 imageView에 사용한다.
 * @see loadBitmap
 */
fun ImageView.loadResource(resId: Int?, placeholder: Drawable?) {
    val drawable = placeholder ?: AppCompatResources.getDrawable(context, R.drawable.defaultPlaceholder)
    if (resId == null) {
        AppLogger.debug("Invalid image drawable")
        // No options are passed here, so ImageLoader's defaults apply.
        ImageLoader.loadDrawable(context, drawable, this)
    } else {
        ImageLoader.loadResource(context, resId, this)
    }
}

/**
 * Uri 값을 imageView에 사용한다.
 * @see loadBitmap
 */
fun ImageView.loadUri(uri: Uri?, placeholder: Drawable?) {
    val drawable = placeholder ?: AppCompatResources.getDrawable(context, R.drawable.defaultPlaceholder)
    if (uri == null) {
        AppLogger.debug("Invalid image drawable")
        ImageLoader.loadDrawable(context, drawable, this)
    } else {
        ImageLoader.loadUri(context, uri, this)
    }
}

/**
 * url 값을 imageView에 사용한다.
 * @see loadBitmap
 */
fun ImageView.loadUrl(imageUrl: String?, placeholder: Drawable?) {
    val drawable = placeholder ?: AppCompatResources.getDrawable(context, R.drawable.defaultPlaceholder)
    // Blank URLs, not just empty ones, fall back to the placeholder.
    if (imageUrl.isNullOrBlank()) {
        AppLogger.debug("Invalid image url")
        ImageLoader.loadDrawable(context, drawable, this)
    } else {
        ImageLoader.loadUrl(context, imageUrl, this)
    }
}

/**
 * url 값을 imageView에 사용한다.
 *
 * @param fade null이면 true로 취급한다.
 * @see loadBitmap
 */
fun ImageView.loadUrlWithCacheFlag(
    imageUrl: String?,
    placeholder: Drawable?,
    fade: Boolean?,
) {
    val drawable = placeholder ?: AppCompatResources.getDrawable(context, R.drawable.defaultPlaceholder)
    val options = ImageOptions().apply { setFade { fade ?: true } }
    if (imageUrl.isNullOrBlank()) {
        AppLogger.debug("Invalid image url")
        ImageLoader.loadDrawable(
            context,
            drawable,
            this,
            options = options,
        )
    } else {
        // Both branches keep the memory cache, ImageOptions' default, so the placeholder path
        // behaves the same way.
        ImageLoader.loadUrl(context, imageUrl, this, options = options)
    }
}

/**
 * 주어진 [visible] 값에 따라 [View.VISIBLE] / [View.INVISIBLE] 중 한 값으로 설정한다.
 */
fun View.setVisibleOrInvisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

fun TextView.setStrikeThrough(strikeThrough: Boolean) {
    if (strikeThrough) {
        // Only the strike-through bit is changed; the other paint flags are kept.
        paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    } else {
        paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }
}
