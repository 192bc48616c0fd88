/*
 * Holds per-request image settings that ImageLoader.buildRequestOptions reads through the getters
 * and is-properties: cache use, placeholders, error images, corner rounding, crop, fade, animation
 * and grayscale. By default caching, fade and animation are on, and everything else is off or
 * zero. The setters that take a lambda call it once, immediately, and store its result.
 */
package kr.co.talvorix.arklibrary.util

import android.graphics.drawable.Drawable
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.arklibrary.util.glide.RoundedCornerTransform

class ImageOptions {
    private var memoryCache = true
    private var cache = true
    private var circle = false
    private var fade = true
    private var animate = true
    private var grayscale = false

    private var placeholderResId: Int = 0
    private var placeholder: Drawable? = null

    private var errorResId: Int = 0
    private var errorDrawable: Drawable? = null

    private var roundRadius: Int = 0
    private var cornerType: RoundedCornerTransform.CornerType = RoundedCornerTransform.CornerType.ALL

    var width: Int = 0
        private set
    var height: Int = 0
        private set

    fun setGrayscale(buildCutOffHeight: () -> Boolean) { grayscale = buildCutOffHeight() }
    fun setFade(buildFade: () -> Boolean) { fade = buildFade() }
    fun setFade(fade: Boolean) { this.fade = fade }
    /**
     * The dp value is truncated to Int before conversion: Pair(4.7, null) stores dpToPx(4) as the
     * pixel radius and falls back to CornerType.ALL.
     */
    fun setRoundRadius(buildRoundRadius: () -> Pair<Number, RoundedCornerTransform.CornerType?>) {
        buildRoundRadius().run {
            roundRadius = dpToPx(first.toInt())
            cornerType = second ?: RoundedCornerTransform.CornerType.ALL
        }
    }

    fun getPlaceholderResId() = placeholderResId
    fun getPlaceholder() = placeholder

    fun getErrorResId() = errorResId
    fun getErrorDrawable() = errorDrawable

    fun getRoundRadius() = roundRadius
    fun getCornerType() = cornerType

    val isGrayscale get() = grayscale
    val isCircleCrop get() = circle
    val isAnimate get() = animate
    val isCache get() = cache
    val isFade get() = fade
    val isMemoryCache get() = memoryCache
}
