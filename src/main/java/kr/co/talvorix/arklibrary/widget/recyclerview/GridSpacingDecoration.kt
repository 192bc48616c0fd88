/*
 * Gives grid items equal column gaps by splitting spacing between each item's left and right
 * offsets by column. With includeEdge, the outer edges and every row bottom also get spacing.
 */
package kr.co.talvorix.arklibrary.widget.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(
    private val spanCount: Int, // 그리드의 열수
    private val spacing: Int, // 아이템뷰의 간격
    private val includeEdge: Boolean // 모서리부분(가장자리) 간격 허용여부
): RecyclerView.ItemDecoration(){

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount

        if(includeEdge){
            // left, top, right, bottom --> 모서리 좌/우에 대한 값을 다르게 준다.
            outRect.left = spacing - (column * spacing) / spanCount
            outRect.right = (column + 1) * spacing / spanCount

            if(position < spanCount) {
                outRect.top = spacing
            }
            outRect.bottom = spacing
        }else{
            // With spanCount 3 and spacing 30, left is 0, 10, 20 and right 20, 10, 0, so the edges
            // get 0.
            outRect.left = (column * spacing) / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount

            if(position >= spanCount) {
                outRect.top = spacing
            }
        }
    }

}
