/*
 * Loads images with Glide into an ImageView from a URL string, a drawable resource, a Drawable, a
 * Uri or a Bitmap, and can fetch a URL as a bitmap without displaying it. Each public load method
 * passes its own source and null or -1 for the others to loadImageInternal. That method picks the
 * first usable source in a fixed order, then merges in RequestOptions built from an ImageOptions.
 * A GlideLoadListener is wrapped in a private RequestListener adapter whose callbacks all return
 * false, so Glide still updates the target itself. Exceptions caught in either path go to
 * AppLogger.logAndRethrow.
 */
package kr.co.talvorix.arklibrary.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import kr.co.talvorix.arklibrary.core.ArkApplication
import kr.co.talvorix.arklibrary.util.glide.GlideLoadListener
import kr.co.talvorix.arklibrary.util.glide.GrayscaleTransform
import kr.co.talvorix.arklibrary.util.glide.RoundedCornerTransform
import app.logging.AppLogger
import java.net.URL

object ImageLoader {

    /**
     * One shared ImageOptions with default values, used whenever a caller passes null options.
     */
    private val defaultOptions = ImageOptions()

    /**
     * Builds a fresh RequestOptions from ImageOptions. Bitmap transformations are collected in a
     * list and applied with a single transform() call at the end, so they run in the order added
     * instead of each call replacing the previous one.
     */
    private fun buildRequestOptions(options: ImageOptions): com.bumptech.glide.request.RequestOptions {

        val requestOptions = com.bumptech.glide.request.RequestOptions().apply {
            val transforms = mutableListOf<Transformation<Bitmap>>()
            // Inverted flag: isMemoryCache false makes Glide bypass the memory cache for this
            // request.
            skipMemoryCache(!options.isMemoryCache)

            // 캐시된 리소스를 검색하거나 저장하는 방법을 지정.
            if (!options.isCache) {
                diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
            }

            if (!options.isAnimate) {
                dontAnimate()
            }

            // A resource id of 0 means unset. When both a resource id and a Drawable are set, the
            // Drawable call comes second, and Glide keeps the last placeholder given.
            if (options.getPlaceholderResId() > 0) {
                placeholder(options.getPlaceholderResId())
            }

            if (options.getPlaceholder() != null) {
                placeholder(options.getPlaceholder())
            }

            // Error images follow the same rule as placeholders: an id of 0 means unset, and a
            // Drawable set afterwards wins.
            if (options.getErrorResId() > 0) {
                error(options.getErrorResId())
            }

            if (options.getErrorDrawable() != null) {
                error(options.getErrorDrawable())
            }

            if (options.getRoundRadius() > 0) {
                transforms.add(
                    RoundedCornerTransform(
                        options.getRoundRadius(),
                        0,
                        options.getCornerType()
                    )
                )
            }

            if (options.isCircleCrop) {
                transforms.add(CircleCrop())
            }

            // A fixed decode size is set only when both sides are positive; for example, 200 by 0
            // leaves sizing to the target view.
            if (options.width > 0 && options.height > 0) {
                this.override(options.width, options.height)
            }
            if (options.getRoundRadius() > 0) {
                transforms.add(
                    RoundedCornerTransform(
                        options.getRoundRadius(),
                        0,
                        options.getCornerType()
                    )
                )
            }

            if (options.isGrayscale) {
                transforms.add(GrayscaleTransform())
            }

            // An empty list adds no transform() call, so no transformation from ImageOptions is
            // set on the request.
            if (transforms.isNotEmpty()) {
                transform(*transforms.toTypedArray())
            }
        }

        return requestOptions
    }

    @Suppress("UNCHECKED_CAST")
    private fun loadImageInternal(
        context: Context,
        imageUrl: String?,
        @DrawableRes imageResId: Int,
        imageDrawable: Drawable?,
        imageUri: Uri?,
        bitmap: Bitmap?,
        placeHolder: Int?,
        imageView: ImageView,
        options: ImageOptions,
        listener: GlideLoadListener?,
        isCircle: Boolean,
        isGif: Boolean,
        loopCount: Int
    ) {
        try {
            // With nothing to load, this returns before touching the ImageView, so the view keeps
            // its current image and the listener is never called. A blank URL, a resource id of 0
            // or below and null for every other source all count as absent.
            if ((imageUrl == null || imageUrl.isBlank()) && imageResId <= 0 && imageDrawable == null && imageUri == null && bitmap == null) return

            val requestManager = com.bumptech.glide.Glide.with(context)

            // GIF requests produce GifDrawable, which is a Drawable, so the builder is cast to the
            // Drawable type shared by every branch below. This unchecked cast is what the
            // annotation on this method silences.
            val glideRequest: RequestBuilder<Drawable> = if (isGif) {
                requestManager.asGif() as RequestBuilder<Drawable>
            } else {
                requestManager.asDrawable()
            }

            val url = imageUrl?.let {
                try {
                    val urlString = if (!it.startsWith("http", ignoreCase = true)) {
                        "http://${it}"
                    } else {
                        it
                    }
                    URL(urlString)
                } catch (e: Exception) {
                    null
                }
            }

            // Sources are tried in this order: parsed URL, resource id, Drawable, Uri, Bitmap. The
            // first match wins even if later ones are also set.
            val targetRequestBuilder: RequestBuilder<Drawable> = when {
                url != null -> {
                    val glideUrl =
                        com.bumptech.glide.load.model.GlideUrl(
                            url, LazyHeaders.Builder()
                                .addHeader("User-Agent", ArkApplication.getInstance().appInfo.getUserAgent())
                                .build()
                        )

                    // The placeHolder argument is set on the builder before the ImageOptions are
                    // applied, so a placeholder set in ImageOptions replaces it when both exist.
                    if (placeHolder != null) {
                        glideRequest.load(glideUrl)
                            .placeholder(placeHolder) as com.bumptech.glide.RequestBuilder<Drawable>
                    } else {
                        glideRequest.load(glideUrl)
                    }
                }

                imageResId > 0 -> {
                    glideRequest.load(imageResId)
                }

                imageDrawable != null -> {
                    glideRequest.load(imageDrawable)
                }

                imageUri != null -> {
                    glideRequest.load(imageUri)
                }

                bitmap != null -> {
                    glideRequest.load(bitmap)
                }

                else -> {
                    // Reached only when a non-blank URL failed to parse and no other source was
                    // given, which is the loadUrl path. In that case the placeHolder resource
                    // itself becomes the image, and with no placeHolder the model is null.
                    glideRequest.load(placeHolder)
                }
            }

            // circleCrop() and the builder calls below change this builder in place, so their
            // return values are not needed.
            if (isCircle) {
                targetRequestBuilder.circleCrop()
            }

            if (options.isFade) {
                targetRequestBuilder.transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
            }

            // Keeps decoded bitmaps out of Bitmap.Config.HARDWARE, so bitmaps handed to listeners
            // can be read and drawn in software.
            targetRequestBuilder.disallowHardwareConfig()

            // Applied after the other option calls, so settings from ImageOptions override earlier
            // builder settings of the same kind.
            targetRequestBuilder.apply(buildRequestOptions(options))

            // Without a listener, no adapter is attached and load results go only to the
            // ImageView.
            listener?.let {
                targetRequestBuilder.listener(DrawableLoadCallback(it, imageUrl, loopCount))
            }

            // Starts the request; Glide cancels any earlier request bound to the same ImageView.
            targetRequestBuilder.into(imageView)
        } catch (e: Exception) {
            // Only failures while building the request reach here; Glide's own load errors are
            // reported through the listener instead.
            AppLogger.logAndRethrow(e)
        }
    }

    /**
     * A resource id of 0 or below counts as no source, so the call returns without loading
     * anything.
     */
    fun loadResource(
        context: Context,
        @DrawableRes imageResId: Int,
        imageView: ImageView,
        options: ImageOptions? = null,
        listener: GlideLoadListener? = null,
        isCircle: Boolean = false,
        isGif: Boolean = false,
        loopCount: Int = -1
    ) {
        loadImageInternal(
            context,
            null,
            imageResId,
            null,
            null,
            null,
            null,
            imageView,
            options ?: defaultOptions,
            listener,
            isCircle,
            isGif,
            loopCount
        )
    }

    fun loadBitmap(
        context: Context,
        bitmap: Bitmap,
        imageView: ImageView,
        options: ImageOptions? = null,
        listener: GlideLoadListener? = null,
        isCircle: Boolean = false,
        isGif: Boolean = false,
        loopCount: Int = -1
    ) {
        loadImageInternal(
            context,
            null,
            -1,
            null,
            null,
            bitmap,
            null,
            imageView,
            options ?: defaultOptions,
            listener,
            isCircle,
            isGif,
            loopCount
        )
    }

    /**
     * A null Drawable leaves no source at all, so the call returns early.
     */
    fun loadDrawable(
        context: Context,
        imageDrawable: Drawable?,
        imageView: ImageView,
        options: ImageOptions? = null,
        listener: GlideLoadListener? = null,
        isCircle: Boolean = false,
        isGif: Boolean = false,
        loopCount: Int = -1
    ) {
        loadImageInternal(
            context,
            null,
            -1,
            imageDrawable,
            null,
            null,
            null,
            imageView,
            options ?: defaultOptions,
            listener,
            isCircle,
            isGif,
            loopCount
        )
    }

    fun loadUri(
        context: Context,
        imageUri: Uri,
        imageView: ImageView,
        options: ImageOptions? = null,
        listener: GlideLoadListener? = null,
        isCircle: Boolean = false,
        isGif: Boolean = false,
        loopCount: Int = -1
    ) {
        loadImageInternal(
            context,
            null,
            -1,
            null,
            imageUri,
            null,
            null,
            imageView,
            options ?: defaultOptions,
            listener,
            isCircle,
            isGif,
            loopCount
        )
    }

    /**
     * This is the only entry point that passes a URL and the placeHolder resource; a blank
     * imageUrl makes it a no-op.
     */
    fun loadUrl(
        context: Context,
        imageUrl: String,
        imageView: ImageView,
        placeHolder: Int? = null,
        options: ImageOptions? = null,
        listener: GlideLoadListener? = null,
        isCircle: Boolean = false,
        isGif: Boolean = false,
        loopCount: Int = -1
    ) {
        loadImageInternal(
            context,
            imageUrl,
            -1,
            null,
            null,
            null,
            placeHolder,
            imageView,
            options ?: defaultOptions,
            listener,
            isCircle,
            isGif,
            loopCount
        )
    }

    /**
     * Fetches imageUrl as a Bitmap into a target that discards it, so the only effects are Glide's
     * caching and the listener callbacks. The string goes to Glide as given, without the http
     * prefix or the User-Agent header that loadImageInternal adds.
     */
    fun preloadImage(
        context: Context,
        imageUrl: String,
        options: ImageOptions = defaultOptions,
        listener: GlideLoadListener? = null
    ) {
        try {
            val glideRequest = com.bumptech.glide.Glide.with(context)

            val targetRequestBuilder =
                glideRequest.asBitmap().load(imageUrl).disallowHardwareConfig().apply(buildRequestOptions(options))

            (listener?.let {
                targetRequestBuilder.listener(BitmapLoadCallback(it, imageUrl))
            } ?: targetRequestBuilder).into(EmptyBitmapTarget())
        } catch (e: Exception) {
            AppLogger.logAndRethrow(e)
            listener?.onLoadFailed()
        }
    }

    /**
     * Adapts Glide's Drawable callbacks to GlideLoadListener for loadImageInternal. It reports the
     * imageUrl string passed in (null for non-URL sources) rather than Glide's model.
     */
    private class DrawableLoadCallback(
        private val listener: GlideLoadListener,
        private val imageUrl: String?,
        private val loopCount: Int
    ) : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            listener.onLoadFailed()
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: com.bumptech.glide.load.DataSource,
            isFirstResource: Boolean
        ): Boolean {
            // Bitmaps report their pixels directly, while GIFs first get loopCount applied and
            // then report their first frame. Any other Drawable type, such as a vector drawable,
            // gets no success call.
            if (resource is BitmapDrawable) {
                listener.onLoadSuccess(imageUrl, resource.bitmap)
            } else if (resource is GifDrawable) {
                resource.apply {
                    setLoopCount(loopCount)
                }.let { gifDrawable ->
                    listener.onLoadSuccess(imageUrl, gifDrawable.firstFrame)
                }
            }
            return false
        }
    }

    /**
     * The same adapter for preloadImage's Bitmap requests; every loaded bitmap is reported under
     * the requested URL.
     */
    private class BitmapLoadCallback(
        private val listener: GlideLoadListener,
        private val imageUrl: String
    ) : RequestListener<Bitmap> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Bitmap>,
            isFirstResource: Boolean
        ): Boolean {
            listener.onLoadFailed()
            return false
        }

        override fun onResourceReady(
            resource: Bitmap,
            model: Any,
            target: Target<Bitmap>?,
            dataSource: com.bumptech.glide.load.DataSource,
            isFirstResource: Boolean
        ): Boolean {
            resource?.let { listener.onLoadSuccess(imageUrl, it) }
            return false
        }
    }

    /**
     * Accepts and drops the loaded bitmap. CustomTarget's no-argument constructor asks Glide for
     * the original image size unless the options override it.
     */
    private class EmptyBitmapTarget : CustomTarget<Bitmap>() {
        override fun onLoadCleared(placeholder: Drawable?) {}
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {}
    }
}
