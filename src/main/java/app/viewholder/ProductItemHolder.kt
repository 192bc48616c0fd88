/*
 * Binds a BigProductData by passing its nested item to the data binding, and passing that same
 * nested item's landing URL, tracking info and amplitude info to trackItemClick on the whole row
 * view.
 */
package app.viewholder

import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackItemClick
import kr.co.talvorix.data.module.BigProductData
import kr.co.talvorix.databinding.ImageTextBinding4

class ProductItemHolder internal constructor(private val binding: ImageTextBinding4, private val listener: UiEventListener) :
    ArkViewHolder<BigProductData>(binding.root) {
    override fun bindItem(item: BigProductData) {
        binding.item = item.item
        itemView.trackItemClick(
            listener = listener,
            landingUrl = item.item.landingUrl,
            trackingInfo = item.item.trackingInfo,
            amplitudeInfo = item.item.amplitudeInfo
        )

        binding.executePendingBindings()
    }
}
