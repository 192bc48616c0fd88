package kr.co.talvorix.etc.util

import android.graphics.Canvas
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KClass

/**
 * The [ColorDividerItemDecoration] line under the rows held by [viewHolderClass], but not under the last of a run
 * of such rows (the next row is of another kind, or there is none).
 */
class ExcludeLastDividerDecoration(
    dpHeight: Float,
    dpMargin: Float,
    dividerHex: String,
    private val viewHolderClass: KClass<out RecyclerView.ViewHolder>,
) : ColorDividerItemDecoration(dpHeight, dpMargin, dividerHex) {

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val views = parent.children.toList()
        views.forEachIndexed { index, view ->
            if (!viewHolderClass.isInstance(parent.getChildViewHolder(view))) return@forEachIndexed
            val next = views.getOrNull(index + 1)?.let { parent.getChildViewHolder(it) }
            val position = parent.getChildAdapterPosition(view)
            val isLast = if (next != null) !viewHolderClass.isInstance(next) else position == state.itemCount - 1
            if (!isLast) drawDivider(canvas, view)
        }
    }
}
