/*
 * A ConstraintLayout that clips its children to a rounded rectangle whose four corner radii come
 * from XML attributes. The radii are resolved once in init, the clip path is rebuilt in
 * onSizeChanged for the new size, and dispatchDraw applies that path with anti-aliasing before
 * drawing the children.
 */
package kr.co.talvorix.view.custom

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import kr.co.talvorix.R

class RoundClippingLayout(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {
    private val clipPath = Path()

    private var bounds: RectF? = null

    /**
     * Holds x and y radius pairs in addRoundRect order: top-left, top-right, bottom-right,
     * bottom-left.
     */
    private var cornerRadii = FloatArray(0)

    init {
        var tl = 0f
        var tr = 0f
        var br = 0f
        var bl = 0f

        // Later attributes override earlier, more general ones.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundClippingLayout)
        // E.g. radius 8px with radiusTop 16px gives 16px at top-left and top-right and 8px at the
        // bottom corners.
        typedArray.readCorner(R.styleable.RoundClippingLayout_radius) {
            tl = it
            tr = it
            bl = it
            br = it
        }
        typedArray.readCorner(R.styleable.RoundClippingLayout_radiusTop) {
            tl = it
            tr = it
        }
        typedArray.readCorner(R.styleable.RoundClippingLayout_radiusBottom) {
            bl = it
            br = it
        }
        typedArray.readCorner(R.styleable.RoundClippingLayout_radiusLeft) {
            tl = it
            bl = it
        }
        typedArray.readCorner(R.styleable.RoundClippingLayout_radiusRight) {
            tr = it
            br = it
        }
        typedArray.readCorner(R.styleable.RoundClippingLayout_radiusTopLeft) { tl = it }
        typedArray.readCorner(R.styleable.RoundClippingLayout_radiusTopRight) { tr = it }
        typedArray.readCorner(R.styleable.RoundClippingLayout_radiusBottomLeft) { bl = it }
        typedArray.readCorner(R.styleable.RoundClippingLayout_radiusBottomRight) { br = it }
        typedArray.recycle()

        cornerRadii = floatArrayOf(tl, tl, tr, tr, br, br, bl, bl)

        setWillNotDraw(false)
    }

    /**
     * An absent or zero attribute is skipped, so a zero value cannot reset a radius set by a more
     * general attribute.
     */
    private fun TypedArray.readCorner(id: Int, block: (Float) -> Unit) {
        getDimensionPixelSize(id, 0).takeIf { it != 0 }?.toFloat()?.let(block)
    }

    override fun dispatchDraw(canvas: Canvas) {
        canvas.run {
            drawFilter = PaintFlagsDrawFilter(
                Paint.ANTI_ALIAS_FLAG,
                Paint.ANTI_ALIAS_FLAG
            )
            // Clipping happens before super.dispatchDraw, so every child is drawn inside the
            // rounded shape.
            clipPath(clipPath)
            super.dispatchDraw(canvas)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Reset first so the old shape is not kept alongside the new rectangle after a resize.
        clipPath.reset()
        val bounds = RectF(0f, 0f, w.toFloat(), h.toFloat())
        clipPath.addRoundRect(bounds, cornerRadii, Path.Direction.CW)

        this.bounds = bounds
    }
}
