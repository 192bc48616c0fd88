package kr.co.talvorix.etc.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Grid of [spanCount] columns: [gap] between columns, [edgeGap] above every line after the first
 * [areaLineCount] items. With [includeEdge], the first column gets [sideMargin] on its left and the last on its right.
 * The column gaps are shared out so all cells keep the same width.
 */
class GridSpacingItemDecoration(
    private val gap: Int,
    private val edgeGap: Int,
    private val spanCount: Int,
    private val areaLineCount: Int = spanCount,
    private val includeEdge: Boolean = false,
    private val sideMargin: Int = 0,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || spanCount <= 0) return
        val column = position % spanCount
        val edge = if (includeEdge) sideMargin else 0
        // Each column takes the same total horizontal inset: 2 * edge + (spanCount - 1) * gap over spanCount cells.
        val total = 2 * edge + (spanCount - 1) * gap
        val perCell = total / spanCount
        outRect.left = edge + column * gap - column * perCell
        outRect.right = perCell - outRect.left
        if (position >= areaLineCount) outRect.top = edgeGap
    }
}
