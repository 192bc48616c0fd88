/*
 * Pads list items so that neighbours share one full padding: each item gets half of it on the
 * sides that face another item. The first item gets a full top and the last a full bottom, and all
 * items get full left and right. The three ItemPadding sets are computed once from the
 * constructor's padding.
 */
package kr.co.talvorix.arklibrary.widget.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kr.co.talvorix.arklibrary.util.extentions.dpToPx

/**
 * footer, header 입장에서의 spacing 변경
 *
 */
class SectionPaddingDecoration(
    padding: Int = 0,
) : RecyclerView.ItemDecoration() {

    data class ItemPadding(
        val left: Int,
        var top: Int,
        val right: Int,
        val bottom: Int,
    )

    private val paddingPx = dpToPx(padding)

    /**
     * Integer half; a paddingPx of 15 gives 7.
     */
    private val halfPadding = (paddingPx / 2)

    private val firstItemPadding = ItemPadding(
        paddingPx, paddingPx, paddingPx, halfPadding,
    )

    private val defaultPadding = ItemPadding(
        paddingPx, halfPadding, paddingPx, halfPadding,
    )

    private val lastItemPadding = ItemPadding(
        paddingPx, halfPadding, paddingPx, paddingPx,
    )

    /**
     * Runs the block on firstItemPadding only, where top is the one var field, and the new value
     * applies to offsets computed afterwards.
     */
    fun configure(build: ItemPadding.() -> Unit) {
        firstItemPadding.build()
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position: Int = parent.getChildAdapterPosition(view)
        // Views without an adapter position keep the offsets already in outRect.
        if (position == RecyclerView.NO_POSITION) return

        when {
            // A one-item list takes this branch, so its bottom is halfPadding.
            position == 0 -> {
                outRect.left = firstItemPadding.left
                outRect.top = firstItemPadding.top
                outRect.right = firstItemPadding.right
                outRect.bottom = firstItemPadding.bottom
            }

            // With no adapter this compares against null and never matches, so the item gets the
            // default padding.
            position == parent.adapter?.itemCount?.minus(1) -> {
                outRect.left = lastItemPadding.left
                outRect.top = lastItemPadding.top
                outRect.right = lastItemPadding.right
                outRect.bottom = lastItemPadding.bottom
            }

            else -> {
                outRect.left = defaultPadding.left
                outRect.top = defaultPadding.top
                outRect.right = defaultPadding.right
                outRect.bottom = defaultPadding.bottom
            }

        }
    }
}
