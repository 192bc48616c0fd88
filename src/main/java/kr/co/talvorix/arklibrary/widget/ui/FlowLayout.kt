/*
 * Arranges children left to right and wraps to a new row when the next child would pass the right
 * edge. onMeasure measures each visible child, counts the wraps, and takes the tallest child plus
 * its verticalSpacing as one shared row height, which it stores in rowHeight. onLayout repeats the
 * wrap logic and steps down by rowHeight, so it depends on a preceding onMeasure. Every child must
 * carry FlowLayoutParams, which supply the spacing added after it.
 */
package kr.co.talvorix.arklibrary.widget.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import kotlin.math.max

class FlowLayout(context: Context?, attrs: AttributeSet?) : ViewGroup(context, attrs) {
    private var rowHeight = 0

    /**
     * addView replaces any params that fail checkLayoutParams with these, so such children get 1px
     * spacing on both axes.
     */
    override fun generateLayoutParams(p: LayoutParams?): LayoutParams {
        return FlowLayoutParams(1, 1)
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        return FlowLayoutParams(1, 1)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val count = childCount
        val parentRight = right - left
        var positionX = paddingLeft
        var positionY = paddingTop
        for (i in 0 until count) {
            val child = getChildAt(i)
            if (child.visibility != GONE) {
                val childWidth = child.measuredWidth
                val childHeight = child.measuredHeight
                // Example: with width 300, paddingLeft 10, 120px children and spacing 1, the
                // children sit at 10 and 131; the third would end at 372 > 300, so it moves to x
                // 10 on the next row.
                if (positionX + childWidth > parentRight) {
                    positionX = paddingLeft
                    positionY += rowHeight
                }
                child.layout(positionX, positionY, positionX + childWidth, positionY + childHeight)
                val horizontalSpacing = (child.layoutParams as FlowLayoutParams).horizontalSpacing
                positionX += childWidth + horizontalSpacing
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        MeasureSpec.getMode(widthMeasureSpec)
        val parentWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        val parentHeight = MeasureSpec.getSize(heightMeasureSpec) - paddingTop - paddingBottom

        val count = childCount
        var positionX = paddingLeft
        var positionY = paddingTop
        var maxHeight = 0
        var rows = 0

        // Children get an AT_MOST bound on height only when this view is AT_MOST; for EXACTLY and
        // UNSPECIFIED, the child's height is unbounded.
        val childHeightMeasureSpecRight = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            MeasureSpec.makeMeasureSpec(parentHeight, MeasureSpec.AT_MOST)
        } else {
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        }

        for (i in 0 until count) {
            val child = getChildAt(i)
            if (child.visibility != GONE) {
                val layoutParams = child.layoutParams as FlowLayoutParams
                child.measure(
                    MeasureSpec.makeMeasureSpec(parentWidth, MeasureSpec.AT_MOST),
                    childHeightMeasureSpecRight
                )
                val childWidth = child.measuredWidth
                // The maximum is taken across all children, not per row, so every row gets the
                // same height.
                maxHeight = max(maxHeight, child.measuredHeight + layoutParams.verticalSpacing)
                if (positionX + childWidth > parentWidth + paddingLeft) {
                    positionX = paddingLeft
                    rows++
                }
                positionX += childWidth + layoutParams.horizontalSpacing
            }
        }
        // Example: 5 children in 3 rows (rows = 2), maxHeight 40 and paddingTop 8 give positionY
        // 88, and UNSPECIFIED height becomes 128 after the last row is added below.
        positionY += rows * maxHeight
        rowHeight = maxHeight

        // Width always fills the spec size, whatever the content.
        var width = parentWidth + paddingLeft + paddingRight
        // In EXACTLY mode the spec size is kept; in AT_MOST mode the content height is used only
        // if it is smaller.
        var height = parentHeight + paddingTop + paddingBottom
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            height = positionY + maxHeight
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            val h = positionY + maxHeight
            if (h < height) {
                height = h
            }
        }
        setMeasuredDimension(width, height)
    }

    override fun checkLayoutParams(p: LayoutParams?): Boolean {
        return p is FlowLayoutParams
    }

    /**
     * Width and height are 0 but are never read, because children are always measured against the
     * content width.
     */
    class FlowLayoutParams(val horizontalSpacing: Int, val verticalSpacing: Int) : LayoutParams(0, 0)
}
