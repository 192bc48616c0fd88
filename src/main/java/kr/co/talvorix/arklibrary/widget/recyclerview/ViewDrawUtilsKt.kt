/*
 * Draws a drawable at a view's bounds, shifted by the view's translation and faded by its alpha,
 * so a decoration follows an animated item.
 */
package kr.co.talvorix.arklibrary.widget.recyclerview

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import kotlin.math.roundToInt

// 뷰의 alpha/translation 을 반영하여 drawable 을 그린다.
internal fun View.drawWithTranslation(
    canvas: Canvas,
    drawable: Drawable,
    left: Int = this.left, top: Int = this.top,
    right: Int = this.right, bottom: Int = this.bottom,
) {
    val alpha = this.alpha
    val tx = translationX.roundToInt()
    val ty = translationY.roundToInt()
    // Maps view alpha 0..1 onto drawable alpha 0..255; 0.5 gives 128. The alpha is set on the
    // drawable itself.
    drawable.alpha = (alpha * MAX_ALPHA).roundToInt()
    drawable.setBounds(
        /* left = */ left + tx,
        /* top = */ top + ty,
        /* right = */ right + tx,
        /* bottom = */ bottom + ty,
    )
    drawable.draw(canvas)
}

private const val MAX_ALPHA = 255
