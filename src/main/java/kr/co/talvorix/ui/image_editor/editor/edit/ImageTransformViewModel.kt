/*
 * Drives the editor's rotation and brightness effects on an ImageView. Transform commands are
 * wrapped in Event2 and posted on transformEvent for observers. applyRotation applies a stored
 * starting angle at once. rotateImage either restores the unrotated layout or animates a quarter
 * turn over 300 ms. Both methods first size the view against the display width so that a turned
 * image still fits, and setBrightness publishes a LightingColorFilter through colorFilter.
 */
package kr.co.talvorix.ui.image_editor.editor.edit

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.LightingColorFilter
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.math.abs
import kr.co.talvorix.arklibrary.arch.event.Event2
import kr.co.talvorix.arklibrary.util.extentions.findAppCompatActivity
import kr.co.talvorix.etc.extension.getDisplaySize
import kr.co.talvorix.ui.image_editor.editor.ImageTransform

@HiltViewModel
class ImageTransformViewModel @Inject constructor() : ViewModel() {

    val transformEvent = MutableLiveData<Event2<ImageTransform>>()
    val colorFilter = MutableLiveData<LightingColorFilter>()

    fun emitTransform(type: ImageTransform) {
        // LiveData.setValue must be called on the main thread.
        transformEvent.value = Event2(type)
    }

    //최초 회전
    fun applyRotation(imageView: ImageView, imageHeight: Int, initRotation: Float, bitmap: Bitmap, callback: () -> Unit) {

        // horizontalParamWidth is the view's height, falling back to imageHeight before layout.
        // verticalParamHeight is the view's width, falling back to the display width. For a
        // quarter turn, the side that will lie across the screen is resized by the difference
        // computed below.
        val heightDiffFromDeviceW: Int
        var widthDiffFromHeight = 0

        // The return exits applyRotation itself, so with no AppCompatActivity or no display size
        // nothing changes and callback is never invoked.
        imageView.context.findAppCompatActivity()?.let {
            val displayMetrics = it.windowManager?.getDisplaySize() ?: return
            val deviceWidth = displayMetrics.x
            val horizontalParamWidth: Int = if (imageView.height == 0) imageHeight else imageView.height

            // A tall view is clamped to the display width: a height of 1500 on a 1080-wide screen
            // gives -420. A height of 900 with imageHeight 1000 gives +100.
            heightDiffFromDeviceW =
                if (horizontalParamWidth > deviceWidth) deviceWidth - horizontalParamWidth else imageHeight - horizontalParamWidth

            val origWidth = bitmap.width
            val origHeight = bitmap.height
            // Orientation is taken from the bitmap here, whereas rotateImage reads the drawable's
            // intrinsic size.
            val isHorizontal: Boolean = origWidth > origHeight

            val verticalParamHeight = if (imageView.width == 0) deviceWidth else imageView.width

            if (isHorizontal) {
                // Integer division truncates. A 4000x3000 bitmap on a 1080-wide screen gives
                // 3000*1080/4000 = 810, and a view height of 900 then gives changedHeight
                // 810*900/1080 = 675.
                val changedWidth = origHeight * deviceWidth / origWidth
                val changedHeight = changedWidth * horizontalParamWidth / deviceWidth

                when {
                    //이미지 크기 작음
                    verticalParamHeight <= deviceWidth -> {
                        //세로길이를 채웠을 때 가로 resize 사이즈 < 화면 너비
                        if (changedHeight <= deviceWidth) {
                            // Continuing the example: 675 <= 1080, so the difference is 900 - 1080
                            // = -180, and the width becomes 900 once the image is turned.
                            widthDiffFromHeight = horizontalParamWidth - verticalParamHeight
                        } else {
                            // changedHeight is larger than the display width here, so the target
                            // width is scaled down by deviceWidth/changedHeight.
                            widthDiffFromHeight = (deviceWidth * horizontalParamWidth / changedHeight) - verticalParamHeight

                        }
                    }
                    else -> {
                        //이미지 크기 큼
                        widthDiffFromHeight = deviceWidth - verticalParamHeight

                    }
                }

            }

            // Whole turns such as -360 or 720 are normalised to 0 before the quarter-turn check.
            if (abs(imageView.rotation) % 360 == 0f) {
                imageView.rotation = 0f
            }
            val degree = imageView.rotation
            // A view left at an in-between angle is not touched, and callback is not invoked.
            if (degree % 90 == 0f) {
                // Odd quarter turns such as 90 or 270 resize the view, while 180 keeps the current
                // bounds.
                if (initRotation % 180 != 0f) {
                    if (isHorizontal) {
                        imageView.layoutParams.width = verticalParamHeight + widthDiffFromHeight
                    } else {
                        imageView.layoutParams.height = horizontalParamWidth + heightDiffFromDeviceW
                    }
                }

                // The new angle is added to the current one rather than replacing it.
                imageView.rotation = degree + initRotation
                imageView.requestLayout()
                callback()
            }
        }
    }

    fun rotateImage(imageView: ImageView, imageHeight: Int, type: ImageTransform, isInit: Boolean = false) {
        // Computes the same sizes as applyRotation from the live view. It then either restores the
        // unrotated layout (isInit) or animates one quarter turn in the direction given by type.
        val heightDiffFromDeviceW: Int
        var widthDiffFromHeight = 0

        imageView.context.findAppCompatActivity()?.let {
            val displayMetrics = it.windowManager?.getDisplaySize() ?: return
            val deviceWidth = displayMetrics.x
            val horizontalParamWidth: Int = if (imageView.height == 0) imageHeight else imageView.height

            heightDiffFromDeviceW =
                if (horizontalParamWidth > deviceWidth) deviceWidth - horizontalParamWidth else imageHeight - horizontalParamWidth

            val imageDrawable = imageView.drawable
            // With no drawable, isHorizontal is false, so only the height is animated.
            val isHorizontal: Boolean = imageDrawable != null && imageDrawable.intrinsicWidth > imageDrawable.intrinsicHeight

            val verticalParamHeight = if (imageView.width == 0) deviceWidth else imageView.width

            if (isHorizontal) {
                val changedWidth = imageDrawable!!.intrinsicHeight * deviceWidth / imageDrawable.intrinsicWidth
                val changedHeight = changedWidth * horizontalParamWidth / deviceWidth

                when {
                    //이미지 크기 작음
                    verticalParamHeight <= deviceWidth -> {
                        //세로길이를 채웠을 때 가로 resize 사이즈 < 화면 너비
                        if (changedHeight <= deviceWidth) {
                            widthDiffFromHeight = imageView.height - verticalParamHeight
                        } else {
                            widthDiffFromHeight = (deviceWidth * horizontalParamWidth / changedHeight) - verticalParamHeight

                        }
                    }
                    else -> {
                        //이미지 크기 큼
                        widthDiffFromHeight = deviceWidth - verticalParamHeight
                    }
                }
            }

            if (abs(imageView.rotation) % 360 == 0f) {
                imageView.rotation = 0f
            }

            val degree = imageView.rotation
            // isInit restores bounds of display width by imageHeight at angle 0, but only when the
            // view is currently rotated; type is ignored.
            if (isInit) {
                if (imageView.rotation != 0f) {
                    imageView.layoutParams.width = deviceWidth
                    imageView.layoutParams.height = imageHeight
                    imageView.rotation = 0f
                    imageView.requestLayout()
                }
            } else if (degree % 90 == 0f) {
                // Start sizes and angle are captured before the animator runs. Each frame
                // interpolates by value in 0..1, so at 0.5 a difference of -180 applies -90 px.
                val duration = 300L
                val animateValue = ValueAnimator.ofFloat(0f, 1f)
                animateValue.duration = duration
                animateValue.addUpdateListener { animation ->
                    val value = animation.animatedValue as Float

                    if (isHorizontal) {
                        imageView.layoutParams.width = verticalParamHeight + (widthDiffFromHeight * value).toInt()
                    } else {
                        imageView.layoutParams.height = horizontalParamWidth + (heightDiffFromDeviceW * value).toInt()
                    }

                    // A type other than LEFT or RIGHT keeps the angle but still animates the size
                    // change.
                    when(type) {
                        ImageTransform.LEFT -> {
                            // Positive view rotation is clockwise, so LEFT turns
                            // counter-clockwise: from 90 it ends at 0.
                            imageView.rotation = degree - (90 * value)
                        }
                        ImageTransform.RIGHT -> {
                            imageView.rotation = degree + (90 * value)
                        }
                        else -> {
                            imageView.rotation = degree + (0 * value)
                        }
                    }


                    imageView.requestLayout()
                }
                // Returns at once; the frames follow on the calling thread's looper.
                animateValue.start()
            }
        }
    }

    /**
     * Below 127, the image darkens by lowering the multiplier: progress 27 gives 154, about 60%.
     * Above 127, the multiplier stays 255 and progress-127 is added, so 177 adds 50 per channel.
     * At exactly 127 the filter multiplies by 255 and adds 0, leaving colours unchanged.
     */
    fun setBrightness(progress: Int) {
        var add = 255
        var sub = 0

        if (progress != 127 && progress < 127) {
            add = progress + 127
        } else {
            if (progress != 127 && progress >= 127) {
                add = 255
                sub = progress - 127
            }
        }


        colorFilter.value = LightingColorFilter(toColorChannel(add), toColorChannel(sub))
    }

    fun toColorChannel(value: Int): Int {
        // Repeats one level in the red, green and blue bytes with the top byte 0; for example, 50
        // gives 0x323232.
        return 65536 * value + value * 256 + value
    }
}
