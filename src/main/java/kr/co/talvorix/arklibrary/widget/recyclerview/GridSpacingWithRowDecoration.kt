/*
 * Splits column gaps the same way as GridSpacingDecoration, but uses itemSpacing for horizontal
 * gaps and a separate rowSpacing for vertical ones.
 */
package kr.co.talvorix.arklibrary.widget.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class GridSpacingWithRowDecoration(
    private val spanCount: Int, // 그리드의 열수
    private val itemSpacing: Int, // 칼럼간 간격
    private val rowSpacing:Int, // 로우(Row)간 간격
    private val includeEdge: Boolean // 모서리부분(가장자리) 간격 허용여부
): RecyclerView.ItemDecoration(){

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount

        if(includeEdge){
            // left, top, right, bottom --> 모서리 좌/우에 대한 값을 다르게 준다.
            outRect.left = itemSpacing - (column * itemSpacing) / spanCount
            outRect.right = (column + 1) * itemSpacing / spanCount

            if(position < spanCount) {
                outRect.top = rowSpacing
            }
            outRect.bottom = rowSpacing
        }else{
            outRect.left = (column * itemSpacing) / spanCount
            outRect.right = itemSpacing - (column + 1) * itemSpacing / spanCount

            // Without edges, the first row has no top and no row has a bottom, so rows are
            // separated only by this top gap.
            if(position >= spanCount) {
                outRect.top = rowSpacing
            }
        }
    }
}
