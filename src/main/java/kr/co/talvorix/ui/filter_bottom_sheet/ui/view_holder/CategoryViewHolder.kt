/*
 * Uses the same selection and child-list rules as CategoryAltViewHolder, but works on a binding
 * whose views are named titleView and countView. A selected row with children shows iconSelected,
 * a selected leaf shows iconChecked, an unselected leaf shows iconUnchecked, and an unselected
 * parent hides its arrow.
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
import kr.co.talvorix.databinding.FilterCategoryBinding2

class CategoryViewHolder(
    private val binding: FilterCategoryBinding2,
    private val listener: UiEventListener,
) : ArkViewHolder<SearchFilterCategory>(binding.root) {

    /**
     * Always returns false, whatever item is passed in.
     */
    override fun isSameItem(item: SearchFilterCategory): Boolean = false

    override fun bindItem(item: SearchFilterCategory) {
        binding.setCategory(item)

        if (item.isSelected) {
            binding.titleView.setTextColor(Color.parseColor("#222222"))
            binding.titleView.typeface = Typeface.DEFAULT_BOLD
            binding.countView.typeface = Typeface.DEFAULT_BOLD
            binding.arrowIcon.visibility = View.VISIBLE
            if (item.childList?.isNotEmpty() == true) {
                binding.arrowIcon.setImageResource(R.drawable.iconSelected)
            } else {
                binding.arrowIcon.setImageResource(R.drawable.iconChecked)
            }
            binding.root.setViewBackgroundColor(Color.parseColor("#f3f3f3"))
        } else {
            binding.titleView.setTextColor(Color.parseColor("#777777"))
            binding.titleView.typeface = Typeface.DEFAULT
            binding.countView.typeface = Typeface.DEFAULT
            // Example: an unselected row whose childList is empty shows iconUnchecked, while one
            // with children hides the arrow.
            if (item.childList.isNullOrEmpty()) {
                binding.arrowIcon.visibility = View.VISIBLE
                binding.arrowIcon.setImageResource(R.drawable.iconUnchecked)
            } else {
                binding.arrowIcon.visibility = View.GONE
            }
            binding.root.setViewBackgroundColor(Color.parseColor("#ffffff"))
        }

        itemView.trackItemSelect(listener, item, trackingData = item.trackingInfo, amplitudeData = item.amplitudeInfo)

        binding.executePendingBindings()
    }
}
