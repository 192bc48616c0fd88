package kr.co.talvorix.ui.image_editor.editor.edit

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.LightingColorFilter
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import resource.Resource
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kr.co.talvorix.arklibrary.util.extentions.findActivity
import kr.co.talvorix.etc.extension.getScreenSize
import kr.co.talvorix.ui.image_editor.editor.RotateDirection

/**
 * 이미지 편집 화면 viewModel
 */
@HiltViewModel
internal class EditorEditViewModel @Inject constructor(): ViewModel() {

    private val rotationData = MutableLiveData<Resource<RotateDirection>>()
    fun getRotationData() = rotationData
    /**
     * Uses setValue, so this must be called on the main thread.
     */
    fun postRotation(type: RotateDirection) {
        rotationData.value = Resource(data = type)
    }

    private val filterData = MutableLiveData<LightingColorFilter?>()
    fun getFilterData() = filterData

    /**
     * 이미지 방향출력, 현재 화면의 가로길이에 따라 가로, 세로길이를 계산
     * View 의 가로(width), 세로(height) 길이를 계산해 회전값 적용에 따른 사이즈 매핑 상태를 안전하게 관리
     * @param view 방향을 조절하고자 하는 ImageView
     * @param imageHeight 이미지 영역의 기본 높이
     * @param initRotation 회전값
     * @param callback .requestLayout() 호출 이후 실행되는 콜백
     */
    fun restoreOrientation(
        view: ImageView, imageHeight: Int, initRotation: Float, bitmap: Bitmap, callback: () -> Unit
    ) {
        val imgRotation = 90f

        view.context.findActivity()?.run {
            this.windowManager?.run {
                this.getScreenSize()?.run {
                    val displayWidth = this.x
                    // Falls back to imageHeight before the first layout pass, when view.height is
                    // still 0.
                    val viewHeight = if (view.height == 0) imageHeight else view.height
                    // A view taller than the screen width shrinks to displayWidth, otherwise it
                    // returns to imageHeight. E.g. viewHeight 1200, displayWidth 1080 gives height
                    // -120.
                    val opt = viewHeight - displayWidth
                    var height = if (opt > 0) {
                        displayWidth - viewHeight
                    } else {
                        imageHeight - viewHeight
                    }

                    val imageWidth = if (view.width == 0) displayWidth else view.width

                    var width = 0
                    val isWide = bitmap.width > bitmap.height
                    // 가로로 긴 이미지일 때 화면에 표시되는 높이를 기준으로 가로 변화량을 계산
                    if (isWide) {
                        // Integer math, left to right: the height shown at full screen width,
                        // scaled by viewHeight/displayWidth. E.g. bitmap 2000x1000, displayWidth
                        // 1080, viewHeight 1200: 1000*1080/2000 = 540, then 540*1200/1080 = 600.
                        val contentHeight = bitmap.height * displayWidth / bitmap.width * viewHeight / displayWidth
                        width = if (imageWidth > displayWidth) {
                            displayWidth - imageWidth
                        } else if (contentHeight > displayWidth) {
                            // Only reached when contentHeight > displayWidth, so it is never 0
                            // here.
                            displayWidth * viewHeight / contentHeight - imageWidth
                        } else {
                            viewHeight - imageWidth
                        }
                    }

                    // Multiples of 360 reset to 0 so the angle does not keep growing across turns.
                    val rotation = if (abs(view.rotation) % 360 == 0f) {
                        view.rotation = 0f
                        0f
                    } else {
                        view.rotation
                    }

                    // Angles between multiples of 90, as during a running animation, skip the
                    // restore.
                    if (rotation % imgRotation == 0f) {
                        /*
                            회전 값이 들어왔을 경우
                            initRotation 이 180 의 정수배가 아니라면 사이즈 변화를 유발함
                         */
                        if (initRotation % (2 * imgRotation) != 0f) {
                            when {
                                isWide -> {
                                    view.layoutParams.width = imageWidth + width
                                }
                                else -> {
                                    view.layoutParams.height = viewHeight + height
                                }
                            }
                        }
                        // initRotation is added to the current angle, not assigned over it.
                        view.rotation = rotation + initRotation
                        view.requestLayout()
                        // Runs right after the layout request, before the new layout is measured.
                        callback()
                    }
                }
            }
        }
    }

    /**
     * 이미지 편집화면 이미지 회전 function
     * 현재 화면의 가로길이에 따라 가로, 세로길이를 계산
     * View 의 가로(width), 세로(height) 길이를 계산해 애니메이션 방향에 따른 사이즈 매핑 상태를 안전하게 관리
     * @param view 방향을 조절하고자 하는 ImageView
     * @param imageHeight 이미지 영역의 기본 높이
     * @param type 회전 방향(좌, 우)
     * @param isInit 처음 이미지를 생성하는 경우
     */
    fun rotate(view: ImageView, imageHeight: Int, type: RotateDirection, isInit: Boolean = false) {
        val imgRotationWeight = 90f

        view.context.findActivity()?.run {
            this.windowManager?.run {
                this.getScreenSize()?.run {
                    val displayWidth = this.x

                    val viewHeight = if (view.height == 0) imageHeight else view.height
                    val opt = viewHeight - displayWidth
                    var height = if (opt > 0) {
                        displayWidth - viewHeight
                    } else {
                        imageHeight - viewHeight
                    }

                    // A missing drawable counts as not wide, so only the height is resized.
                    val wide = view.drawable?.let {
                        it.intrinsicWidth > it.intrinsicHeight
                    } ?: false

                    val imageWidth = if (view.width == 0) displayWidth else view.width
                    // Holder for the width change, read later inside the animator's update
                    // listener.
                    val width = Ref.IntRef()
                    /*
                        컨텐츠 가로 길이 > 세로길이 일때 이미지의 컨텐츠 및 layout 변화를 처리
                     */
                    if (wide) {
                        val contentHeight = view.drawable!!.intrinsicHeight * displayWidth /
                                view.drawable!!.intrinsicWidth * viewHeight / displayWidth
                        width.element = if (imageWidth > displayWidth) {
                            displayWidth - imageWidth
                        } else if (contentHeight > displayWidth) {
                            viewHeight * displayWidth / contentHeight - imageWidth
                        } else {
                            view.height - imageWidth
                        }
                    }

                    val rotation = if (abs(view.rotation) % 360 == 0f) {
                        view.rotation = 0f
                        0f
                    } else {
                        view.rotation
                    }

                    if (isInit) {
                        /*
                            초기 이미지 생성시에는 여기서 함수를 종료함(회전할 필요 없음)
                         */
                        if (view.rotation == 0f) {
                            return
                        }
                        /*
                            회전된 상태라면 원래 크기와 회전값으로 되돌림
                         */
                        view.layoutParams.width = displayWidth
                        view.layoutParams.height = imageHeight
                        view.rotation = 0f
                        view.requestLayout()
                    } else {
                        /*
                            회전 값이 들어왔을 경우
                            imgRotationWeight 가 90 | 270의 정수배 라면 사이즈 변화를 유발함
                         */
                        if (rotation % imgRotationWeight == 0f) {
                            // Over 300 ms the value goes from 0 to 1 and scales both the size
                            // change and the 90 degree turn.
                            val anim = ValueAnimator.ofFloat(0f, 1f)
                            anim.duration = 300
                            anim.addUpdateListener { animation ->
                                val value = animation.animatedValue as Float

                                when (wide) {
                                    true -> {
                                        view.layoutParams.width = imageWidth + (width.element * value).toInt()
                                    }
                                    else -> {
                                        view.layoutParams.height = viewHeight + ((height) * value).toInt()
                                    }
                                }

                                // Each frame sets the absolute angle from the starting rotation,
                                // so frames do not add up. Any other direction keeps the angle but
                                // still resizes.
                                view.rotation = when (type) {
                                    RotateDirection.LEFT  -> rotation - imgRotationWeight * value
                                    RotateDirection.RIGHT -> rotation + imgRotationWeight * value
                                    else -> rotation
                                }
                                view.requestLayout()
                            }
                            anim.start()
                        }
                    }
                }
            }
        }
    }

    /**
     * 이미지 편집화면 이미지 밝기 조절 function
     * 127 보다 작으면 mul 값을 낮추고, 127 보다 크면 add 값을 높인다.
     * @param progress 밝기가 조절된 값(127 기준)
     */
    fun applyBrightness(progress: Int) {
        // 127 is neutral: mul 255, add 0. E.g. 200 gives add 73, 50 gives mul 177.
        var addColor = if (progress > 127) {
            progress - 127
        } else {
            0
        }

        var mulColor = if (progress < 127) {
            progress + 127
        } else {
            255
        }

        filterData.value = LightingColorFilter(brightnessToColor(mulColor), brightnessToColor(addColor))
    }

    /**
     * 0 ~ 255 까지의 int 값을 Color binary 로 변환
     * @param brightness 0 ~ 255 값
     */
    fun brightnessToColor(brightness: Int) = 65536 * brightness + brightness * 256 + brightness
}
