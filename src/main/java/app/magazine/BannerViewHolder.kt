/*
 * Binds one magazine banner card and attaches a tracked click to its root layout that carries the
 * item's landing URL and tracking data.
 */
package app.magazine

import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackClick
import kr.co.talvorix.databinding.ProductCardBinding2
import app.module.data.MagazineItemData

class BannerViewHolder(
    private val binding: ProductCardBinding2,
    private val listener: UiEventListener
): ArkViewHolder<MagazineItemData>(binding.root) {
    override fun bindItem(item: MagazineItemData) {
        binding.itemData = item
        binding.rootLayout.trackClick(listener, item.landingUrl, trackingInfo = item.trackingInfo, amplitudeInfo = item.amplitudeInfo)
        // Applies pending binding changes right away, so a recycled card shows this item's data at
        // once.
        binding.executePendingBindings()
    }
}
