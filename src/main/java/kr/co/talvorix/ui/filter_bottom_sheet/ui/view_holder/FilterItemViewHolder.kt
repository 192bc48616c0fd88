/*
 * Binds one brand category chip inside BrandCategoryRvViewHolder's horizontal list and reports
 * taps on it. Every chip sends the same fixed filter-layer event, built from EventBundles, rather
 * than data taken from the item. No amplitude data is passed.
 */
package kr.co.talvorix.ui.filter_bottom_sheet.ui.view_holder

import filter.BrandCategoryItem
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.common.tracking.firebase.EventBundles
import kr.co.talvorix.common.tracking.toSelectContentItem
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackItemSelect
import kr.co.talvorix.databinding.SingleTextBinding

internal class FilterItemViewHolder(
    private val binding: SingleTextBinding,
    private val listener: UiEventListener
) : ArkViewHolder<BrandCategoryItem>(binding.root) {

    override fun bindItem(item: BrandCategoryItem) {
        binding.setItem(item)

        // Passes only the item and the shared event, so chips are told apart in the report only by
        // what trackItemSelect takes from the item itself.
        itemView.trackItemSelect(
            listener = listener,
            item = item,
            trackingData = EventBundles.FilterEvents.FilterLayerEvents.instance.clickButtonOne().toSelectContentItem()
        )

        binding.executePendingBindings()
    }
}
