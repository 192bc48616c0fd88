/*
 * A View that tiles one drawable across its whole area and scrolls it endlessly by shifting tile
 * offsets instead of moving content. scrollBy and scrollTo only update offsetX and offsetY and
 * schedule a redraw; onDraw fits the drawable to the view if a fit flag is set, wraps the offsets
 * into one tile's size and draws enough tiles to cover the view. The drawable comes from
 * setDrawable or the styled drawable attribute, and size changes are forwarded to an optional
 * listener.
 */
package kr.co.talvorix.view.custom

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import kotlin.math.abs
import kr.co.talvorix.R
import kr.co.talvorix.etc.extension.isNotNull

class InfiniteScrollingBackgroundView(context: Context, attributes: AttributeSet?) : View(context, attributes) {
    interface OnSizeChangedListener {
        fun onSizeChanged(width: Int, height: Int)
    }

    val drawable: Drawable? get() = tileDrawable

    val drawableX: Int get() = offsetX

    var fitX: Boolean = false

    var fitY: Boolean = false

    var fitXY: Boolean = false

    /**
     * Checked in order fitX, fitY, fitXY, so only the first matching mode applies; fitX and fitY
     * keep the aspect ratio, e.g. a 200x100 bitmap in a 400-wide view becomes 400x200.
     */
    private fun fitToView(drawable: Drawable): Drawable {
        return when {
            fitX && drawable.bounds.width() != width && drawable.bounds.width() > 0 -> {
                scaleDrawable(
                    drawable,
                    width,
                    width * drawable.bounds.height() / drawable.bounds.width()
                )
            }

            fitY && drawable.bounds.height() != height && drawable.bounds.height() > 0 -> {
                scaleDrawable(
                    drawable,
                    height * drawable.bounds.width() / drawable.bounds.height(),
                    height
                )
            }

            fitXY && drawable.bounds.width() != width
                    && drawable.bounds.height() != height -> scaleDrawable(drawable, width, height)

            else -> drawable
        }
    }

    /**
     * Counts tiles needed to cover the view from a non-positive start offset, rounding up; e.g.
     * visible 100, offset -30, tile 40 gives 130 / 40 = 3 with remainder 10, so 4 tiles.
     */
    private fun countTiles(visibleSize: Int, startOffset: Int, drawableSize: Int): Int {
        if (drawableSize <= 0) return 0

        val adjustedVisibleSize = visibleSize - startOffset
        val count = adjustedVisibleSize / drawableSize

        return when (adjustedVisibleSize % drawableSize > 0) {
            true -> count + 1
            false -> count
        }
    }

    /**
     * Besides returning the scaled copy, this replaces tileDrawable with it, so later draws start
     * from the scaled bitmap; non-bitmap drawables and non-positive sizes come back unchanged.
     */
    private fun scaleDrawable(drawable: Drawable, width: Int, height: Int): Drawable {
        return if (width <= 0 || height <= 0) drawable
        else (drawable as? BitmapDrawable)?.let {
            val scaledBitmap = Bitmap.createScaledBitmap(it.bitmap, width, height, true)
            BitmapDrawable(resources, scaledBitmap).apply {
                bounds = Rect(0, 0, intrinsicWidth, intrinsicHeight)
                tileDrawable = this
            }
        } ?: drawable
    }

    /**
     * Maps any scroll value to a start offset in (-side, 0] so the first tile always covers the
     * left or top edge; e.g. side 40: scroll 50 gives -10, scroll -50 gives -(40 - 10) = -30.
     */
    private fun wrapOffset(scroll: Int, side: Int): Int {
        return when {
            side <= 0 -> 0

            else -> {
                val absOffset = abs(scroll) % side
                when {
                    absOffset != 0 -> {
                        if (scroll < 0) (-(side - absOffset)) else (-absOffset)
                    }

                    else -> 0
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        tileDrawable?.let { oneDrawable ->
            val drawable = fitToView(oneDrawable)
            val viewX = offsetX
            val viewY = offsetY
            val viewWidth = width
            val viewHeight = height

            val drawableWidth = drawable.bounds.width()
            val drawableHeight = drawable.bounds.height()
            val startOffsetOfX = wrapOffset(viewX, drawableWidth)
            val maxOfX = countTiles(viewWidth, startOffsetOfX, drawableWidth)

            val startOffsetOfY = wrapOffset(viewY, drawableHeight)
            val maxOfY = countTiles(viewHeight, startOffsetOfY, drawableHeight)

            // The loop fills column by column: it steps down one tile per row, then moves one tile
            // right and back up by the column's height; restoring the saved count undoes all
            // translations.
            val count = canvas.save()
            try {
                canvas.translate(startOffsetOfX.toFloat(), startOffsetOfY.toFloat())
                repeat(maxOfX) {
                    repeat(maxOfY) {
                        drawable.draw(canvas)
                        canvas.translate(0f, drawableHeight.toFloat())
                    }
                    canvas.translate(drawableWidth.toFloat(), -(drawableHeight * maxOfY).toFloat())
                }
            } finally {
                canvas.restoreToCount(count)
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        sizeListener?.onSizeChanged(w, h)
    }

    /**
     * Overrides View scrolling so only the tile offsets change; the offsets grow without limit and
     * are wrapped per tile in onDraw.
     */
    override fun scrollBy(x: Int, y: Int) {
        if (x == 0 && y == 0) return

        offsetX += x
        offsetY += y
        postInvalidateOnAnimation()
    }

    override fun scrollTo(x: Int, y: Int) {
        if (x == offsetX && y == offsetY) return

        offsetX = x
        offsetY = y
        postInvalidateOnAnimation()
    }

    fun setDrawable(drawable: Drawable) {
        tileDrawable = fitToView(drawable).apply {
            // Empty bounds fall back to the intrinsic size so onDraw has a tile size, and drawing
            // is enabled so onDraw is called.
            if (isNotNull(this)) {
                if (bounds == null || bounds.isEmpty) {
                    setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                }
                setWillNotDraw(false)
            }
        }
        postInvalidateOnAnimation()
    }

    fun setOnSizeChangedListener(listener: OnSizeChangedListener) {
        sizeListener = listener
    }

    /**
     * Accumulated horizontal scroll, exposed through drawableX.
     */
    private var offsetX = 0

    private var offsetY = 0

    private var tileDrawable: Drawable? = null

    private var sizeListener: OnSizeChangedListener? = null

    init {
        // The typed array is recycled in finally even if reading the drawable throws.
        attributes?.also { attrs ->
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.InfiniteScrollingBackgroundView)
            try {
                typedArray.getDrawable(R.styleable.InfiniteScrollingBackgroundView_drawable)?.let {
                    setDrawable(it)
                }
            } finally {
                typedArray.recycle()
            }
        }
    }
}
