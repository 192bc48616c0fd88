/*
 * Binds one ExhibitionItem into an order-detail card inside a module row. The whole card sends a
 * tracked click carrying the item's landing URL, tracking info and amplitude info.
 */
package app.home.modules

import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackItemClick
import kr.co.talvorix.data.module.ExhibitionItem
import kr.co.talvorix.databinding.OrderDetailBinding

class ModuleItemViewHolder(private val binding: OrderDetailBinding, private val listener: UiEventListener) :
    ArkViewHolder<ExhibitionItem>(binding.root) {
    override fun bindItem(item: ExhibitionItem) {
        binding.run {
            setOrderModule(item)

            root.trackItemClick(
                listener = listener,
                landingUrl = item.landingUrl,
                trackingInfo = item.trackingInfo,
                amplitudeInfo = item.amplitudeInfo,
            )
            // Flushes the binding right away, so the card shows the new item before the row is
            // laid out.
            executePendingBindings()
        }
    }
}
