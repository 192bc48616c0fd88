package kr.co.talvorix.etc.util

import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import androidx.core.graphics.toColorInt
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

/**
 * A [height]-pixel line in [color] ("#rrggbb") under each item, inset by [padding] pixels on both sides.
 * Subclasses choose the items in onDrawOver and call [drawDivider].
 */
open class ColorDividerItemDecoration(
    private val height: Float,
    private val padding: Float,
    color: String,
) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { this.color = color.toColorInt() }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        parent.children.forEach { drawDivider(canvas, it) }
    }

    protected fun drawDivider(canvas: Canvas, view: View) {
        val bottom = view.bottom + view.translationY
        canvas.drawRect(view.left + padding, bottom - height, view.right - padding, bottom, paint)
    }
}
