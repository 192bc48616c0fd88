package kr.co.talvorix.etc.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Gaps between items only (none before the first or after the last): [horizontal] between items side by side,
 * [vertical] between rows. A horizontal list is one row; a vertical list has [spanCount] items a row (a
 * GridLayoutManager's own span count wins).
 */
class SpacingItemDecoration(
    private val horizontal: Int,
    private val vertical: Int,
    private val spanCount: Int = 1,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val layoutManager = parent.layoutManager
        if (layoutManager is LinearLayoutManager && layoutManager !is GridLayoutManager &&
            layoutManager.orientation == RecyclerView.HORIZONTAL
        ) {
            if (position > 0) outRect.left = horizontal
            return
        }
        val span = ((layoutManager as? GridLayoutManager)?.spanCount ?: spanCount).coerceAtLeast(1)
        if (position % span > 0) outRect.left = horizontal
        if (position >= span) outRect.top = vertical
    }
}
