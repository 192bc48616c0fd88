/*
 * Extension functions that style a View's background and keep a touch start position in the view's
 * tag storage. Each background helper replaces the current background, so the last call wins.
 * getBackgroundColor reports a color only for a ColorDrawable background, such as the one
 * setBackgroundColor installs. The touch position getter and setter share one tag key.
 */
package kr.co.talvorix.arklibrary.widget

import kr.co.talvorix.R

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorInt

fun View.getBackgroundColor(): Int {
    // Any other background, including the GradientDrawable from the helpers below, or no
    // background at all, yields transparent.
    return (background as? ColorDrawable)?.color ?: Color.TRANSPARENT
}

fun View.getSingleTouchStartPosition(): MotionEvent.PointerCoords? {
    // The safe cast gives null when nothing was stored or the tag holds another type.
    return getTag(R.id.singleTouchStartPosition) as? MotionEvent.PointerCoords
}

fun View.applyBackgroundStyle(
    bgColorHex: String,
    strokeWidth: Int? = 0,
    strokeColorHex: String? = null,
    radius: Float? = 0f,
) {
    val d = GradientDrawable()
    // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so bgColorHex
    // must be a parseable color string.
    d.setColor(Color.parseColor(bgColorHex))

    // 테두리 설정
    strokeWidth?.let { width ->
        if (width > 0) {
            // A stroke is added only for a positive width, and a null stroke color falls back to
            // black.
            val color = Color.parseColor(strokeColorHex ?: "#000000")
            d.setStroke(width, color)
        }
    }

    radius?.let { r ->
        if (r > 0f) {
            // Corners stay square unless radius is positive; a null radius is ignored.
            d.cornerRadius = r
        }
    }

    background = d
}

fun View.setViewBackgroundColor(value: Int){
    setBackgroundColor(value)
}

fun View.setBorderedBackground(
    @ColorInt bgColor: Int = Color.TRANSPARENT,
    @ColorInt borderColor: Int = Color.TRANSPARENT,
    borderWidth: Int = 0 // px (dp → px 변환 권장)
) {
    val drawable = android.graphics.drawable.GradientDrawable().apply {
        shape = android.graphics.drawable.GradientDrawable.OVAL
        cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
        setColor(bgColor)
        setStroke(borderWidth, borderColor)
    }
    background = drawable
}

fun View.roundCornersWithColor(radius: Float, color: Int) {
    val drawable = GradientDrawable().apply {
        cornerRadius = radius        // 둥근 모서리 반경 (px 단위)
        setColor(color)              // 채우기 색상
    }

    background = drawable
    // The rounded outline then also clips what the view draws.
    clipToOutline = true             // 라운드 외곽 클리핑 (선택)
}

fun View.roundCornersWithColorInt(radius: Int, color: Int = Color.TRANSPARENT) {
    // Converts the whole-pixel radius to Float and delegates.
    this.roundCornersWithColor(radius = radius.toFloat(), color = color)
}

fun View.setSingleTouchStartPosition(value: MotionEvent.PointerCoords?){
    // Passing null clears the stored position.
    setTag(R.id.singleTouchStartPosition, value)
}
