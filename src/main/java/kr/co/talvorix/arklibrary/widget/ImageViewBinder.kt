/*
 * ImageView extensions that route drawable resources and URLs to ImageLoader. For a blank URL,
 * loadImage shows the placeholder or clears the view. Otherwise it wraps the caller's listener so
 * that a failed load also posts the error drawable onto the main looper. loadImageWithPlaceholder
 * adds a background colour and its own success and failure handling on top of loadImage. It passes
 * a null errorResId so the inner fallback does not also run.
 */
package kr.co.talvorix.arklibrary.widget

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import androidx.annotation.DrawableRes
import kr.co.talvorix.arklibrary.util.ImageLoader
import kr.co.talvorix.arklibrary.util.ImageOptions
import kr.co.talvorix.arklibrary.util.glide.GlideLoadListener

fun ImageView.loadImageRes(
    @DrawableRes imageRes: Int? = null,
    listener: GlideLoadListener? = null,
    isGif: Boolean = false,
    isCircle: Boolean = false,
    loopCount: Int = -1
) {
    // A null resource clears the current drawable rather than loading anything.
    if(imageRes == null) {
        setImageDrawable(null)
    } else {
        ImageLoader.loadResource(
            context = context,
            imageResId = imageRes,
            imageView = this,
            listener = listener,
            isCircle = isCircle,
            isGif = isGif,
            loopCount = loopCount
        )
    }
}

fun ImageView.loadImage(
    imageUrl: String?,
    placeHolder: Int? = null,
    errorResId: Int? = kr.co.talvorix.R.drawable.defaultErrorImage,
    options: ImageOptions? = null,
    listener: GlideLoadListener? = null,
    isGif: Boolean = false,
    isCircle: Boolean = false,
    loopCount: Int = -1
) {
    if(imageUrl.isNullOrBlank()) {
        // A null placeHolder clears the drawable instead.
        placeHolder?.run { this@loadImage.setImageResource(this) } ?: setImageDrawable(null)
    } else {
        var tempListener: GlideLoadListener? = listener
        // The default errorResId is non-null, so the wrapper is built unless the caller passes
        // null for both.
        if(listener != null || errorResId != null) {
            tempListener = object: GlideLoadListener {
                override fun onLoadSuccess(imageUrl: String?, bitmap: Bitmap?) {
                    listener?.onLoadSuccess(imageUrl, bitmap)
                }

                override fun onLoadFailed() {
                    listener?.onLoadFailed()
                    errorResId?.run {
                        // 다음 loop 에서 동작할 수 있도록 runnable 을 한번 만든다.
                        Handler(Looper.getMainLooper()).post {
                        // The fallback load carries over only isCircle; isGif, loopCount and the
                        // listener take the loadImageRes defaults.
                        this@loadImage.loadImageRes(
                            this,
                            isCircle = isCircle
                        )
                    }}
                }
            }
        }

        // placeHolder goes to ImageLoader as null, so the placeholder is shown only on the
        // blank-URL path above.
        ImageLoader.loadUrl(
            context = context,
            imageUrl = imageUrl,
            imageView = this,
            placeHolder = null,
            options = options,
            listener = tempListener,
            isCircle = isCircle,
            isGif = isGif,
            loopCount = loopCount
        )
    }
}

fun ImageView.loadImageWithPlaceholder(
    imageUrl: String?,
    placeHolder: Int,
    errorResId: Int? = kr.co.talvorix.R.drawable.defaultErrorImage,
    isGif: Boolean = false,
    loopCount: Int = -1
) {

    // 이미지가 로드되기 전까지 보일 배경색을 설정한다.
    setViewBackgroundColor(Color.parseColor("#f5f5f5"))

    val listener = object: GlideLoadListener {
        override fun onLoadSuccess(imageUrl: String?, bitmap: Bitmap?) {
            // Clears the background to transparent and then shows the bitmap, with both steps
            // posted to the main looper.
            Handler(Looper.getMainLooper()).post {
                this@loadImageWithPlaceholder.setViewBackgroundColor(Color.parseColor("#00000000"))
                this@loadImageWithPlaceholder.setImageBitmap(bitmap)
            }
        }

        override fun onLoadFailed() {
            errorResId?.run {
                Handler(Looper.getMainLooper()).post {
                    this@loadImageWithPlaceholder.setImageResource(this)
                }
            }
        }
    }

    // options and isCircle are not forwarded, so they take the loadImage defaults.
    loadImage(
        imageUrl = imageUrl,
        placeHolder = placeHolder,
        errorResId = null,
        listener = listener,
        isGif = isGif,
        loopCount = loopCount
    )
}
