/*
 * Shows one of two hidden children, an ImageView or a LottieAnimationView, depending on the
 * ImageType passed to displayImage. The constructor reads XML attributes for each child's size,
 * gravity and scale type and for the repeat and auto-play settings, then builds both children and
 * adds them hidden. displayImage sends remote and local static or GIF content to the ImageView
 * through the loadImage helpers and sends JSON content to Lottie. It records currentType so that
 * startAnimation and stopAnimation know which child to drive, and it stores the caller's
 * callbacks, which both the image listener and the Lottie listeners invoke. onAttachedToWindow
 * reapplies the XML layout size and plays an XML animation resource if one is set, and
 * onDetachedFromWindow drops the callbacks.
 */
package kr.co.talvorix.arklibrary.widget.ui

import kr.co.talvorix.R

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import kotlin.properties.Delegates
import kr.co.talvorix.arklibrary.util.glide.GlideLoadListener
import kr.co.talvorix.arklibrary.widget.loadImage
import kr.co.talvorix.arklibrary.widget.loadImageRes

// Shows a static image, a GIF or a Lottie animation according to the image type.
class ArkAnimationImageView : FrameLayout {
    private companion object {
        /**
         * Passed as the Lottie repeat count and as the GIF loopCount whenever repeatForever is
         * set.
         */
        private const val REPEAT_INFINITE = -1
    }

    /**
     * Raw layout_width/layout_height values from XML, so they may be MATCH_PARENT (-1) or
     * WRAP_CONTENT (-2) rather than pixels; they are the defaults for the per-child sizes and are
     * written back on every attach.
     */
    private val layoutWidth: Int
    private val layoutHeight: Int

    /**
     * notNull holders: reading a backing property before the constructor assigns it throws
     * IllegalStateException.
     */
    private val widthWhenImageDelegate = Delegates.notNull<Int>()
    private val heightWhenImageDelegate = Delegates.notNull<Int>()
    private val widthWhenAnimationDelegate = Delegates.notNull<Int>()
    private val heightWhenAnimationDelegate = Delegates.notNull<Int>()

    private var widthWhenImage: Int by widthWhenImageDelegate
    private var heightWhenImage: Int by heightWhenImageDelegate
    private var widthWhenAnimation: Int by widthWhenAnimationDelegate
    private var heightWhenAnimation: Int by heightWhenAnimationDelegate
    /**
     * -1 means no animation resource was given in XML; onAttachedToWindow checks this value.
     */
    private var animationResId: Int = -1
    private var imageScaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_CENTER
    private var animationScaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_CENTER
    private var imageGravity = Gravity.CENTER
    private var animationGravity = Gravity.CENTER

    private val imageView: ImageView
    private val lottieView: LottieAnimationView

    /**
     * Takes "NONE", "STATIC", "GIF" or "JSON"; only GIF and JSON change anything in startAnimation
     * and stopAnimation.
     */
    private var currentType: String = "NONE"
    private var successCallback: (() -> Unit)? = null
    private var failureCallback: (() -> Unit)? = null
    /**
     * One listener is shared by every image load, and it reads the callback fields when a load
     * completes, so a late result from an earlier load fires whichever callbacks are current at
     * that moment.
     */
    private val imageListener: GlideLoadListener = object : GlideLoadListener {
        override fun onLoadSuccess(imageUrl: String?, bitmap: Bitmap?) {
            successCallback?.invoke()
        }

        override fun onLoadFailed() {
            failureCallback?.invoke()
        }
    }
    /**
     * Compared with data-class equality, so the same data string with the same type counts as a
     * repeat.
     */
    private var lastImageData: ArkImageData? = null

    private var repeatCount: Int = 0
    private var repeatForever: Boolean = false
    private var autoPlay: Boolean = false


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Read before the styled attributes because these values serve as fallbacks for the four
        // per-child sizes.
        layoutWidth = readLayoutWidth(attrs)
        layoutHeight = readLayoutHeight(attrs)

        context.obtainStyledAttributes(attrs, R.styleable.ArkAnimationImageView).apply {

            // Example: with layout_width="match_parent" and no widthWhenImage, this yields -1, and
            // the child's LayoutParams then match the parent.
            widthWhenImage = getDimensionPixelSize(R.styleable.ArkAnimationImageView_widthWhenImage, layoutWidth)
            heightWhenImage = getDimensionPixelSize(R.styleable.ArkAnimationImageView_heightWhenImage, layoutHeight)
            widthWhenAnimation = getDimensionPixelSize(R.styleable.ArkAnimationImageView_widthWhenAnimation, layoutWidth)
            heightWhenAnimation = getDimensionPixelSize(R.styleable.ArkAnimationImageView_heightWhenAnimation, layoutHeight)

            animationResId = getResourceId(R.styleable.ArkAnimationImageView_animationResId, -1)
            // A missing attribute gives -1, which toScaleType maps to FIT_CENTER.
            imageScaleType = toScaleType(getInt(R.styleable.ArkAnimationImageView_imageScaleType, -1))
            animationScaleType = toScaleType(getInt(R.styleable.ArkAnimationImageView_animationScaleType, -1))

            imageGravity = getInt(R.styleable.ArkAnimationImageView_imageGravity, Gravity.CENTER)
            animationGravity = getInt(R.styleable.ArkAnimationImageView_animationGravity, Gravity.CENTER)

            repeatCount = getInt(R.styleable.ArkAnimationImageView_repeatCount, repeatCount)
            repeatForever = getBoolean(R.styleable.ArkAnimationImageView_repeatForever, repeatForever)
            // When the autoPlay attribute is absent, autoPlay takes the repeatForever value read
            // on the line above.
            autoPlay = getBoolean(R.styleable.ArkAnimationImageView_autoPlay, repeatForever)

            // All reads happen before recycle; the TypedArray must not be used after this call.
            recycle()

        }

        imageView = ImageView(context).apply {
            layoutParams = LayoutParams(widthWhenImage, heightWhenImage, imageGravity)
            scaleType = imageScaleType
        }

        lottieView = LottieAnimationView(context).apply {
            layoutParams = LayoutParams(widthWhenAnimation, heightWhenAnimation, animationGravity)
            scaleType = animationScaleType
            // repeatForever overrides repeatCount; for example, repeatForever true with
            // repeatCount 3 gives -1.
            setRepeatCount(if (repeatForever) REPEAT_INFINITE else this@ArkAnimationImageView.repeatCount)
            // Fires the success callback whenever a composition is loaded into the view, whether
            // it comes from a URL or a raw resource.
            addLottieOnCompositionLoadedListener {
                successCallback?.invoke()
            }
            setFailureListener {
                failureCallback?.invoke()
            }
            setImageAssetsFolder(".")
        }

        // lottieView is added second, so it draws above imageView; both stay GONE until one of the
        // show methods runs.
        addHiddenView(imageView)
        addHiddenView(lottieView)
    }

    //<editor-fold desc="assist functions">
    private fun addHiddenView(view: View) {
        view.visibility = GONE; addView(view)
    }

    /**
     * If the attribute is missing, the result is MATCH_PARENT. The TypedArray is recycled in
     * finally, even if the read throws.
     */
    private fun readLayoutDimension(attrs: AttributeSet?, id: Int): Int {
        val array = context.obtainStyledAttributes(attrs, intArrayOf(id))
        try {
            return array.getLayoutDimension(0, ViewGroup.LayoutParams.MATCH_PARENT)
        } finally {
            array.recycle()
        }
    }

    private fun readLayoutHeight(attrs: AttributeSet?): Int =
        readLayoutDimension(attrs, android.R.attr.layout_height)

    private fun readLayoutWidth(attrs: AttributeSet?): Int =
        readLayoutDimension(attrs, android.R.attr.layout_width)


    /**
     * Maps the XML enum integers 0 to 7 to scale types; any other value, including the -1 used for
     * a missing attribute, falls back to FIT_CENTER.
     */
    private fun toScaleType(value: Int): ImageView.ScaleType {
        return when (value) {
            1 -> ImageView.ScaleType.FIT_XY
            2 -> ImageView.ScaleType.FIT_START
            3 -> ImageView.ScaleType.FIT_CENTER
            4 -> ImageView.ScaleType.FIT_END
            5 -> ImageView.ScaleType.CENTER
            6 -> ImageView.ScaleType.CENTER_CROP
            7 -> ImageView.ScaleType.CENTER_INSIDE
            0 -> ImageView.ScaleType.MATRIX
            else -> ImageView.ScaleType.FIT_CENTER
        }
    }


    /**
     * Only one child is visible at a time; the other is GONE, so it takes no layout space.
     */
    private fun showImageView() {
        lottieView.visibility = GONE
        imageView.visibility = VISIBLE
        invalidate()
    }

    private fun showAnimationView() {
        imageView.visibility = GONE
        lottieView.visibility = VISIBLE
        invalidate()
    }
    //</editor-fold>

    //<editor-fold desc="public functions">
    fun stopAnimation() {
        // For a GIF, stopping only works if the current drawable is Animatable; a JSON animation
        // is paused, and static content is left alone.
        when (currentType) {
            "GIF" -> {
                val drawble = imageView.drawable
                if (drawble is Animatable) (drawble).stop()
            }
            "JSON" -> {
                lottieView.pauseAnimation()
            }
        }
    }

    fun startAnimation() {
        when (currentType) {
            "GIF" -> {
                val drawble = imageView.drawable
                if (drawble is Animatable) (drawble).start()
            }
            "JSON" -> {
                lottieView.playAnimation()
            }
        }
    }

    fun displayImage(
        imageData: ArkImageData,
        forced: Boolean = false,
        successCallback: (() -> Unit)? = null,
        failureCallback: (() -> Unit)? = null,
    ) {
        // A repeat call without forced returns before the callbacks are replaced, so callbacks
        // passed in that call are never invoked.
        if (lastImageData == imageData && !forced) return

        // The callbacks are stored before loading begins because the LOCAL_STATIC and LOCAL_JSON
        // branches can report their result synchronously.
        this.successCallback = successCallback
        this.failureCallback = failureCallback
        when (imageData.imageType) {
            ImageType.STATIC -> {
                currentType = "STATIC"
                showImageView()
                imageView.loadImage(
                    imageUrl = imageData.data,
                    listener = imageListener,
                )
            }
            ImageType.GIF -> {
                currentType = "GIF"
                showImageView()
                imageView.loadImage(
                    imageUrl = imageData.data,
                    listener = imageListener,
                    isGif = true,
                    loopCount = if (repeatForever) REPEAT_INFINITE else repeatCount
                )
            }
            ImageType.JSON -> {
                currentType = "JSON"
                showAnimationView()
                // The result arrives through the Lottie composition-loaded and failure listeners
                // set in the constructor.
                lottieView.setAnimationFromUrl(imageData.data)
            }
            ImageType.LOCAL_STATIC -> {
                currentType = "STATIC"
                showImageView()
                // The resource name is the text before the first dot; for example, "banner.png"
                // becomes "banner" and "a.b.gif" becomes "a".
                val imgName = imageData.data.split(".").getOrNull(0)
                imgName?.let {
                    // getIdentifier returns 0 when no drawable has that name, and the check below
                    // uses this to choose between the success and failure callbacks.
                    val resId = resources.getIdentifier(it,
                        "drawable",
                        context.packageName)
                    imageView.setImageResource(resId)
                    if (resId != 0) successCallback?.invoke() else failureCallback?.invoke()
                }
            }
            ImageType.LOCAL_GIF -> {
                currentType = "GIF"
                showImageView()
                val imgName = imageData.data.split(".").getOrNull(0)
                imgName?.let {
                    val resId = resources.getIdentifier(it,
                        "drawable",
                        context.packageName)
                    imageView.loadImageRes(
                        imageRes = resId,
                        listener = imageListener,
                        isGif = true,
                        loopCount = if (repeatForever) REPEAT_INFINITE else repeatCount
                    )
                }
            }
            ImageType.LOCAL_JSON -> {
                currentType = "JSON"
                showAnimationView()
                val fileName = imageData.data.split(".").getOrNull(0)
                fileName?.let {
                    val resId = resources.getIdentifier(it,
                        "raw",
                        context.packageName)
                    // This loads on the calling thread. A null composition in the result triggers
                    // the failure callback; a loaded one triggers success through the composition
                    // listener.
                    LottieCompositionFactory.fromRawResSync(context, resId)?.let {
                        it.value?.let {
                            lottieView.setComposition(it)
                        } ?: failureCallback?.invoke()

                    }

                }
            }
        }

        // The data is recorded whatever the outcome, so retrying the same data after a failure
        // requires forced = true.
        lastImageData = imageData

        // Applies autoPlay immediately, using the currentType that the branch above has just set.
        if (autoPlay) { startAnimation() } else { stopAnimation() }

    }
    //</editor-fold>


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Writes the XML layout size back into the current params on every attach.
        layoutParams.apply {
            width = layoutWidth
            height = layoutHeight
        }

        // currentType is left unchanged here, so startAnimation and stopAnimation drive this
        // animation only after displayImage has set the type to JSON.
        if (animationResId != -1) {
            showAnimationView()
            lottieView.setAnimation(animationResId)
            if (autoPlay) { lottieView.playAnimation() }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Results that arrive after detaching call nothing; the callbacks are not restored on
        // reattach unless displayImage runs again.
        successCallback = null
        failureCallback = null
    }


    /**
     * Changes only the child; the field read from XML keeps its old value.
     */
    fun setAnimationScaleType(scaleType: ImageView.ScaleType) {
        lottieView.scaleType = scaleType
    }

    fun setImageScaleType(scaleType: ImageView.ScaleType) {
        imageView.scaleType = scaleType
    }

    /**
     * Equality over both fields drives the repeat check in displayImage.
     */
    data class ArkImageData(val data: String,
                            val imageType: ImageType,
    )
    /**
     * The LOCAL_ types name a drawable or raw resource by the text before the first dot in data;
     * the other types treat data as a URL.
     */
    enum class ImageType { STATIC, GIF, JSON, LOCAL_STATIC, LOCAL_GIF, LOCAL_JSON }
}
