/*
 * Binds a brand filter row whose arrow icon mirrors the item's selection flag, and reports taps
 * through the listener.
 */
package kr.co.talvorix.ui.filter_bottom_sheet.ui.view_holder

import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackItemSelect
import kr.co.talvorix.data.module.SearchFilterBrand
import kr.co.talvorix.databinding.SearchFilterBrandBinding

class BrandViewHolder(
    private val binding: SearchFilterBrandBinding,
    private val listener: UiEventListener
) : ArkViewHolder<SearchFilterBrand>(binding.root) {

    override fun bindItem(item: SearchFilterBrand) {
        binding.setItem(item)
        // Resets the arrow from the item on every bind, which overrides any toggle left over from
        // an earlier tap.
        binding.arrowIcon.isSelected = item.isSelected

        // The trailing block flips the arrow's selected state in place, so the row can change its
        // look without waiting for a rebind.
        itemView.trackItemSelect(listener, item, trackingData = item.trackingInfo, amplitudeData = item.amplitudeInfo) {
            binding.arrowIcon.isSelected = !binding.arrowIcon.isSelected
        }

        binding.executePendingBindings()
    }
}
