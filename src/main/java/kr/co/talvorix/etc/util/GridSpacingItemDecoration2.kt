/*
 * Sets only the left and right offsets of RecyclerView items. The first item gets sideStartSize on
 * its left and the last item gets sideEndSize on its right. Each gap between neighbours is
 * spaceSize, either on the earlier item's right or split across both facing sides when
 * halfOnEachSides is set.
 */
package kr.co.talvorix.etc.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.round
import kotlin.math.roundToInt

class GridSpacingItemDecoration2(
    private val spaceSize: Int,
    private val sideStartSize: Int = 0,
    private val sideEndSize: Int = 0,
    private val spanCount: Int = 1,
    private val halfOnEachSides: Boolean = false,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        // A spanCount of 0 applies no offsets; any other value gives the same result.
        if (spanCount == 0) return

        when {
            // This case is checked first, so a single-item list never gets sideEndSize.
            parent.getChildAdapterPosition(view) == 0 -> { // 첫번째 아이템
                outRect.left = sideStartSize
                outRect.right = if (halfOnEachSides) {
                    // A spaceSize of 10 gives 5 per side, so the gap is still 10.
                    round(spaceSize / 2.0f).roundToInt()
                } else {
                    spaceSize
                }
            }
            parent.getChildAdapterPosition(view) == state.itemCount - 1 -> { // 마지막 아이템
                outRect.left = if (halfOnEachSides) {
                    round(spaceSize / 2.0f).roundToInt()
                } else {
                    0
                }
                outRect.right = sideEndSize
            }
            else -> { // 중간 아이템
                outRect.left = if (halfOnEachSides) {
                    round(spaceSize / 2.0f).roundToInt()
                } else {
                    0
                }
                outRect.right = if (halfOnEachSides) {
                    round(spaceSize / 2.0f).roundToInt()
                } else {
                    spaceSize
                }
            }
        }
    }
}
