/*
 * Draws a divider drawable across the bottom of each visible item whose view tag is
 * SectionPosition.SECTION_BOTTOM. onDrawOver runs after the items are drawn, so the divider covers
 * the item's content. On each pass, the item's bottom padding is set to the divider's intrinsic
 * height.
 */
package kr.co.talvorix.arklibrary.widget.recyclerview

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

class SectionDividerDecoration(
    private val divider: Drawable,
) : RecyclerView.ItemDecoration() {


    enum class SectionPosition {
        SECTION_TOP, SECTION_MID, SECTION_BOTTOM, SECTION_SINGLE
    }


    /**
     * Only SECTION_BOTTOM counts; other enum values and tags of any other type give false.
     */
    private fun isSectionBottom(viewHolder: RecyclerView.ViewHolder): Boolean {

        return if (viewHolder.itemView.tag is SectionPosition) {
            when (viewHolder.itemView.tag as SectionPosition) {
                SectionPosition.SECTION_BOTTOM ->  true
                else -> false
            }
        } else false

    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            if(isSectionBottom(parent.getChildViewHolder(child))) {
                val dividerHeight = divider.intrinsicHeight
                child.setPadding(
                    child.paddingLeft,
                    child.paddingTop,
                    child.paddingRight,
                    dividerHeight
                )
                // Only top is passed, so left, right and bottom default to the child's own bounds,
                // and the child's translation and alpha are applied.
                child.drawWithTranslation(
                    canvas = canvas,
                    drawable = divider,
                    top = child.bottom - divider.intrinsicHeight,
                )
            }
        }
    }
}
