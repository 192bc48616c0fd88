/*
 * Draws one category row in a filter list and reports taps through the shared listener. A row
 * titled "전체" is always drawn bold, on a white background, with no check icon, whatever its
 * selection flag says. Every other row is styled from its isSelected flag alone.
 */
package kr.co.talvorix.ui.filter_bottom_sheet.ui.view_holder

import kr.co.talvorix.R

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.widget.setViewBackgroundColor
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackItemSelect
import kr.co.talvorix.data.module.SearchFilterCategory
import kr.co.talvorix.databinding.FilterCategoryBinding

class AllCategoryViewHolder(
    private val binding: FilterCategoryBinding,
    private val listener: UiEventListener
) : ArkViewHolder<SearchFilterCategory>(binding.root) {

    /**
     * Always returns false, whatever item is passed in.
     */
    override fun isSameItem(item: SearchFilterCategory): Boolean = false

    /**
     * Sets every style on each call, because a recycled holder may still carry the look of the row
     * it showed before.
     */
    override fun bindItem(item: SearchFilterCategory) {
        binding.setFilterCategory(item)

        // Makes the icon visible again first, because a holder last bound to the "전체" row had its
        // icon set to GONE.
        binding.checkIcon.visibility = View.VISIBLE
        // Example: an unselected row titled "전체" still takes this branch and is drawn bold. A
        // selected "Shoes" row also takes it and then gets the check icon on a gray background.
        if (item.isSelected || item.title == "전체") {
            binding.titleText.setTextColor(Color.parseColor("#222222"))
            binding.titleText.typeface = Typeface.DEFAULT_BOLD
            binding.countText.typeface = Typeface.DEFAULT_BOLD
            if (item.title != "전체") {
                binding.checkIcon.setImageResource(R.drawable.iconSelected)
                binding.root.setViewBackgroundColor(Color.parseColor("#f3f3f3"))
            } else {
                binding.root.setViewBackgroundColor(Color.parseColor("#ffffff"))
                binding.checkIcon.visibility = View.GONE
            }
        } else {
            binding.root.setViewBackgroundColor(Color.parseColor("#ffffff"))
            binding.titleText.setTextColor(Color.parseColor("#777777"))
            binding.titleText.typeface = Typeface.DEFAULT
            binding.countText.typeface = Typeface.DEFAULT
            binding.checkIcon.setImageResource(R.drawable.iconUnselected)
        }

        // Hands the item and its own tracking and amplitude data to trackItemSelect, so a tap on
        // the row is reported through the listener.
        itemView.trackItemSelect(listener, item, trackingData = item.trackingInfo, amplitudeData = item.amplitudeInfo)

        // Applies pending data-binding changes now, so the row shows this item before the next
        // layout pass.
        binding.executePendingBindings()
    }
}
