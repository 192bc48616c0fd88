/*
 * Binds one preset price range chip. The binding receives the range, the text view's selected
 * state follows item.isSelected, and the text view rather than the root is passed to
 * trackItemSelect along with the listener and the range's tracking payloads.
 */
package kr.co.talvorix.ui.filter_bottom_sheet.ui.view_holder

import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackItemSelect
import kr.co.talvorix.data.module.SearchFilterPriceRange
import kr.co.talvorix.databinding.PriceRangeFilterBinding

class PriceRangeViewHolder(
    private val binding: PriceRangeFilterBinding,
    private val listener: UiEventListener?,
) : ArkViewHolder<SearchFilterPriceRange>(binding.root) {

    override fun bindItem(item: SearchFilterPriceRange) {
        binding.setPriceRange(item)
        binding.text.isSelected = item.isSelected

        binding.text.trackItemSelect(
            listener = listener,
            item = item,
            trackingData = item.trackingInfo,
            amplitudeData = item.amplitudeInfo,
        )

        binding.executePendingBindings()
    }
}
