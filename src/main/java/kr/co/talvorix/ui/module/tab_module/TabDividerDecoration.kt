/*
 * Draws coloured dividers over the children of a grid RecyclerView, using the parent class's
 * drawDivider, and by default skips every spanCount-th child.
 */
package kr.co.talvorix.ui.module.tab_module

import android.graphics.Canvas
import androidx.core.view.children
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kr.co.talvorix.etc.util.ColorDividerItemDecoration

internal class TabDividerDecoration(
    height: Float,
    padding: Float,
    color: String,
    private val excludeLastItem: Boolean = true
) : ColorDividerItemDecoration(
    height, padding, color
) {
    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The cast requires a GridLayoutManager; any other layout manager throws
        // ClassCastException.
        val spanCount = (parent.layoutManager as GridLayoutManager).spanCount
        parent.run {
            // index counts the attached child views, not adapter positions, so with spanCount 5
            // the children at indexes 4, 9, 14 and so on are skipped.
            children.forEachIndexed { index, view ->
                if (excludeLastItem && (index + 1) % spanCount == 0) {
                    // spanCount로 나눴을 때 나머지가 0인 경우 last item으로 판단하고 ignore
                } else {
                    drawDivider(canvas, view)
                }
            }
        }
    }
}
