/*
 * Gathers binding helpers for views in layouts: number text, a search field (keyboard, search
 * action, click tracking, a '%' guard, a clear button), icons, fonts, colours, backgrounds,
 * shadows and an image-editor brightness seek bar. Each helper acts at once on the view it is
 * given. The setOn...Listener calls replace any listener set earlier for that event, while the
 * text watcher is added alongside existing ones. @file:JvmName exposes the helpers to Java and
 * generated binding code as static methods of ViewBindings.
 */
@file:JvmName("ViewBindings")

package kr.co.talvorix.etc

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import app.keyword.KeywordType

import kotlin.math.ceil

import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.util.ActivityAlertDialogBuilder
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.arklibrary.util.extentions.dpToPxCeil
import kr.co.talvorix.arklibrary.util.extentions.hideKeyboard
import kr.co.talvorix.arklibrary.util.extentions.resolveDrawable
import kr.co.talvorix.arklibrary.util.extentions.toggleKeyboard
import kr.co.talvorix.common.tracking.TrackingManager
import kr.co.talvorix.common.tracking.firebase.EventBundles
import kr.co.talvorix.common.tracking.trackViewClick
import kr.co.talvorix.data.module.TrackingInfoItem
import kr.co.talvorix.etc.extension.formatNumberString
import kr.co.talvorix.etc.extension.navigateWithSearchKeyword
import kr.co.talvorix.ui.image_editor.editor.EditorViewModel
import kr.co.talvorix.ui.image_editor.editor.edit.EditValuesObservable
import kr.co.talvorix.ui.image_editor.editor.edit.ImageTransformViewModel

// 1. 숫자 포맷팅
fun TextView.setTextIfNotEmpty(amount: String?) {
    // Null or empty input leaves the current text in place rather than clearing it.
    if(amount.isNullOrEmpty()) return
    text = amount.formatNumberString()
}

// 2. 안드로이드 EditText 특화
// 2-1 포커싱 이벤트 처리
// 2-2 검색 액션 처리
// 2-3 클릭 트래킹
// 2-4 퍼센트 문자열 처리
// 2-5 지우기 버튼 클릭 이벤트 처리
fun bindClearButton(initView: EditText, closeBtn: View, isOutlet: Boolean) {
    initView.setOnFocusChangeListener { view, hasFocus ->
        handleFocusChange(initView, view, hasFocus) // 포커싱 이벤트 처리
    }

    initView.setOnEditorActionListener { view, actionId, event ->
        handleEditorAction(initView, isOutlet, view, actionId, event) // 검색 액션 처리
    }

    initView.trackViewClick {
        configureFirebase { EventBundles.HeaderEvents.clickSearch() }
    }

    // %문자 입력 시 안내 다이얼로그를 띄우고 확인 시 입력을 비움
    initView.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(p0: Editable?) {}
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        // Fires on every edit while a '%' remains, so each further keystroke before OK is pressed
        // opens another dialog; OK sets empty text, which calls this again with no '%'.
        override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
            text?.let {
                if(text.contains("%")) {
                    ActivityAlertDialogBuilder(initView.context)
                        .setMessage(R.string.search_input_filtered_str_guide)
                        .setPositiveButton(R.string.dialog_ok, DialogInterface.OnClickListener { _, _ ->
                            initView.setText("")
                        })
                        .show()
                }
            }
        }
    })

    // 엑스 버튼 클릭 이벤트 처리
    closeBtn.setOnClickListener { view ->
        clearText(initView, view)
    }
}

// 2-1 포커스 이벤트 처리
private fun handleFocusChange(editText: EditText, view: View, hasFocus: Boolean) {
    if (hasFocus) {
        toggleKeyboard(editText)
    } else {
        hideKeyboard(editText)
    }
}

// 2-2 검색 액션 처리
private fun handleEditorAction(editText: EditText, isOutlet: Boolean, textView: TextView, actionId: Int, event: KeyEvent?): Boolean {
    // Only IME_ACTION_SEARCH is consumed: the keyboard is hidden and the current text goes out as
    // the search keyword with no landing url. Other actions return false and keep their default
    // behaviour.
    return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
        hideKeyboard(textView)
        editText.navigateWithSearchKeyword(null, editText.text.toString(), isOutlet = isOutlet)
        true
    } else false
}

// 2-5 입력 지우기
private fun clearText(editText: EditText, view: View) {
    editText.setText("")
}

// 3. 활성 여부에 따라 아이콘 설정
fun setIconByEnabled(view: ImageView, enable: Boolean) {
    view.context?.let {
        view.setImageDrawable(
            if (enable) it.resolveDrawable(R.drawable.ic_email_allow)
            else it.resolveDrawable(R.drawable.ic_email_disable)
        )
    }
}

// 4. 클릭 리스너 액션 설정 (null 이면 설정하지 않음)
fun setClickListenerIfNotNull(view: View, clickEvent: View.OnClickListener?) {
    clickEvent?.let { view.setOnClickListener(it) }
}

// 5 헥사 색상 배경 지정
fun View.setBackgroundColorHex(bgColor: String?) {
    // A null colour leaves the background untouched, while text that Color.parseColor cannot read,
    // such as a colour without '#', throws IllegalArgumentException.
    bgColor ?: return
    setBackgroundColor(Color.parseColor(bgColor))
}

// 6 프리텐다드 폰트 지정
@JvmName("setFont")
fun TextView.setFontType(type: PretendardFont) {
    // JvmName gives Java and binding code the name setFont; ResourcesCompat.getFont loads the font
    // resource synchronously.
    typeface = ResourcesCompat.getFont(context, type.fontRes)
}

// 7 폰트 지정
fun setFontRes(textView: TextView, id: Int) {
    val font = textView.context.resources.getFont(id)
    textView.typeface = font
}

/** [setFontRes] under the name one binding calls. */
fun setFontResource(textView: TextView, id: Int) = setFontRes(textView, id)

// 배경 리소스 지정 (0 이면 배경 제거)
fun setBackgroundResource(view: View, res: Int) {
    view.setBackgroundResource(res)
}

// 헥사 색상 원형 배경
fun loadCircleFromHex(view: ImageView, hexColor: String?) {
    // A null or unparsable colour leaves a transparent circle.
    val color = runCatching { Color.parseColor(hexColor) }.getOrDefault(Color.TRANSPARENT)
    view.background = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(color)
    }
}

//8 is Selected
fun TextView.setBoldIfSelected(isSelected: Boolean) {
    // Uses the system default typefaces, so any Pretendard font set earlier is replaced by
    // DEFAULT_BOLD or DEFAULT.
    typeface = if (isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
}

// 9. 밝기 조절
fun bindSeekBarProgress(
    seekBar: SeekBar,
    transformViewModel: ImageTransformViewModel,
    editValues: EditValuesObservable,
    editorViewModel: EditorViewModel
) {
    seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        // Maps progress to a percent around a midpoint of 128: 0 gives ceil(-100) = -100, 64 gives
        // -50, 128 gives 0 and 200 gives ceil(56.25) = 57. The raw progress reaches both view
        // models unchanged, and fromUser is ignored, so changes made in code also run this.
        override fun onProgressChanged(p0: SeekBar?, progress: Int, p2: Boolean) {
            editorViewModel.setPivot(progress)
            transformViewModel.setBrightness(progress)

            val currentProgress = progress.toFloat()
            val newDisplayValue = currentProgress - 128
            val newRealValue = ceil(newDisplayValue / 128 * 100)
            editValues.progress = newRealValue.toInt()
        }

        override fun onStartTrackingTouch(p0: SeekBar?) {}
        override fun onStopTrackingTouch(p0: SeekBar?) {}
    })
}

// 10 트래킹 클릭 이벤트 통합
fun View.setTrackedClickListener(
    trackingInfo: TrackingInfoItem?,
    landingUrl: String?,
    keyword: String?,
    targetDataType: KeywordType? = null,
    isOutlet: Boolean = false
) {
    setOnClickListener {
        // Tracking is recorded before navigation, using the trackingInfo captured when the
        // listener was set.
        TrackingManager.trackEvent {
            configureFirebaseLazy { trackingInfo }
        }
        this@setTrackedClickListener.navigateWithSearchKeyword(landingUrl, keyword, targetDataType, isOutlet)
    }
}

// 그림자
fun View.setShadow(
    shadowBlurDp: Int?,
    shadowDxDp: Int?,
    shadowDyDp: Int?,
    shadowColor: Int?,
    shadowViewCornerRadiusDp: Int?
) {
    // 1. 기존 배경 유지
    val existingBackground = background

    // 2. ShapeDrawable 생성
    val innerShadow = ShapeDrawable().apply {
        // 모서리 반경 + 사각 배경 유지
        val radius = if (shadowViewCornerRadiusDp != null) {
            dpToPxCeil(shadowViewCornerRadiusDp).toFloat()
        } else 0f
        // The same radius in all eight values rounds every corner equally, and null inset and
        // inner radii give a filled shape.
        shape = RoundRectShape(
            FloatArray(8) { radius },
            null,
            null
        )

        // 그림자 설정
        val blurRadius = if (shadowBlurDp != null) dpToPx(shadowBlurDp).toFloat() else 0f
        // Null dp values become 0, and a null colour becomes transparent for both the fill and the
        // shadow, so with every argument null nothing shows.
        val shadowSpreadX = if (shadowDxDp != null) dpToPx(shadowDxDp).toFloat() else 0f
        val shadowSpreadY = if (shadowDyDp != null) dpToPx(shadowDyDp).toFloat() else 0f
        val shadowColor = shadowColor ?: Color.TRANSPARENT
        paint.apply {
            color = shadowColor
            setShadowLayer(blurRadius, shadowSpreadX, shadowSpreadY, shadowColor)
        }
    }

    // 3. LayerDrawable로 기존 배경 + ShapeDrawable 겹치기
    val layers = arrayOf(innerShadow, existingBackground)
    // The shadow shape is the bottom layer, and the earlier background is drawn on top of it.
    val layerDrawable = LayerDrawable(layers)

    // 4. 부모 설정
    (parent as? ViewGroup)?.clipChildren = false
    clipToOutline = false
    background = layerDrawable
}

// 이미지뷰 tint 설정
fun setTint(img: ImageView, color: Int) {
    img.setColorFilter(color)
}

// 텍스트 끝 드로어블 설정
fun setDrawableEnd(view: TextView, res: Int) {
    // The resource goes in the right slot, and the zeros clear any left, top or bottom drawable;
    // the 8 dp gap is set even when res is 0.
    view.compoundDrawablePadding = dpToPx(8)
    view.setCompoundDrawablesWithIntrinsicBounds(
        0, 0, res, 0
    )
}

fun setVisibleIf(view : View, visible: Boolean?) {
    // Null counts as false, so the view is GONE unless visible is exactly true.
    view.visibility =  if(visible == true) View.VISIBLE else View.GONE
}
