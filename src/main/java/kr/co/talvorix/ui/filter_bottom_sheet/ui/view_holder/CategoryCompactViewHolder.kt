/*
 * Draws a flat category row whose background, text weight and icon follow only the item's
 * isSelected flag. Unlike the other category holders, it ignores child lists and always shows the
 * icon.
 */
package kr.co.talvorix.ui.filter_bottom_sheet.ui.view_holder

import kr.co.talvorix.R

import android.graphics.Color
import android.graphics.Typeface
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.widget.setViewBackgroundColor
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackItemSelect
import kr.co.talvorix.data.module.SearchFilterCategory
import kr.co.talvorix.databinding.CategoryBinding

class CategoryCompactViewHolder(
    private val binding: CategoryBinding,
    private val listener: UiEventListener,
) : ArkViewHolder<SearchFilterCategory>(binding.root) {

    /**
     * Always returns false, whatever item is passed in.
     */
    override fun isSameItem(item: SearchFilterCategory): Boolean = false

    override fun bindItem(item: SearchFilterCategory) {
        binding.setCategory(item)

        if (item.isSelected) {
            binding.root.setViewBackgroundColor(Color.parseColor("#f3f3f3"))
            binding.titleText.setTextColor(Color.parseColor("#222222"))
            binding.titleText.typeface = Typeface.DEFAULT_BOLD
            binding.countText.typeface = Typeface.DEFAULT_BOLD
            // Shows iconChecked for a selected row and iconUnchecked for an unselected one, with
            // no parent or child distinction.
            binding.iconView.setImageResource(R.drawable.iconChecked)
        } else {
            binding.root.setViewBackgroundColor(Color.parseColor("#ffffff"))
            binding.titleText.setTextColor(Color.parseColor("#777777"))
            binding.titleText.typeface = Typeface.DEFAULT
            binding.countText.typeface = Typeface.DEFAULT
            binding.iconView.setImageResource(R.drawable.iconUnchecked)
        }

        // Reports taps with the item's own tracking and amplitude data.
        itemView.trackItemSelect(listener, item, trackingData = item.trackingInfo, amplitudeData = item.amplitudeInfo)

        binding.executePendingBindings()
    }

}
