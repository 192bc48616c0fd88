/*
 * Sets the vertical offsets of RecyclerView items. The first item gets firstTopLastBottomSize
 * above it and the last item gets it below. Every other item is followed by spaceSize.
 */
package kr.co.talvorix.etc.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class TopBottomSpacingItemDecoration(
    private val spaceSize: Int,
    private val firstTopLastBottomSize: Int = 0,
    private val spanCount: Int = 0,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State,
    ) {
        // With the default spanCount of 0, no offsets are applied, so callers must pass a non-zero
        // value.
        if (spanCount == 0) return

        if (parent.getChildAdapterPosition(view) == 0) { // 첫번째 아이템
            outRect.top = firstTopLastBottomSize
            outRect.bottom = spaceSize
        } else if (parent.getChildAdapterPosition(view) == state.itemCount - 1) { // 마지막 아이템
            outRect.top = 0
            outRect.bottom = firstTopLastBottomSize
        } else { // 중간 아이템
            outRect.top = 0
            outRect.bottom = spaceSize
        }
    }
}
