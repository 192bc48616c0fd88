/*
 * Binds a color swatch whose thumbnail mirrors the item's selection flag, and reports taps through
 * the listener.
 */
package kr.co.talvorix.ui.filter_bottom_sheet.ui.view_holder

import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackItemSelect
import kr.co.talvorix.data.module.SearchFilterColor
import kr.co.talvorix.databinding.SearchFilterColorBinding

class ColorViewHolder(
    private val binding: SearchFilterColorBinding,
    private val listener: UiEventListener
) : ArkViewHolder<SearchFilterColor>(binding.root) {

    override fun bindItem(item: SearchFilterColor) {
        binding.setFilterColor(item)
        // Resets the thumbnail from the item on every bind, which overrides any toggle left by an
        // earlier tap.
        binding.thumbnail.isSelected = item.isSelected

        // The trailing block flips the thumbnail's selected state in place, giving a selection
        // change before the list rebinds.
        itemView.trackItemSelect(listener, item, trackingData = item.trackingInfo, amplitudeData = item.amplitudeInfo) {
            binding.thumbnail.isSelected = !binding.thumbnail.isSelected
        }

        binding.executePendingBindings()
    }
}
