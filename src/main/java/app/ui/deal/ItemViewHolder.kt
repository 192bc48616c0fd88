/*
 * Binds a title entry's inner item into a text-pair layout and makes its title view report clicks
 * to the listener, passing that item's landing URL, tracking and amplitude info.
 */
package app.ui.deal

import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackItemClick
import kr.co.talvorix.data.module.TitleData
import kr.co.talvorix.databinding.TextPairBinding

class ItemViewHolder(private val binding: TextPairBinding, private val listener: UiEventListener): ArkViewHolder<TitleData>(binding.root) {
    override fun bindItem(item: TitleData) {
        binding.setItem(item.item)
        binding.titleView.trackItemClick(listener, item.item.landingUrl, item = item.item, trackingInfo = item.item.trackingInfo, amplitudeInfo = item.item.amplitudeInfo)

        // Applies the binding now, so a recycled row does not briefly show the previous item.
        binding.executePendingBindings()
    }
}
