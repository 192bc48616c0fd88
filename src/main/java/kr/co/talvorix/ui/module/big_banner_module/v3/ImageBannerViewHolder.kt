/*
 * Binds one image banner card by setting the item on the data binding. It passes the item's
 * landing URL and tracking fields to trackImageBannerClick on the card view, then runs pending
 * bindings immediately so the card updates in this bind pass.
 */
package kr.co.talvorix.ui.module.big_banner_module.v3

import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackImageBannerClick
import kr.co.talvorix.data.module.ImageUrlAndLadingUrlItem
import kr.co.talvorix.databinding.ImageCardBinding

class ImageBannerViewHolder(
    private val binding: ImageCardBinding,
    private val listener: UiEventListener,
) : ArkViewHolder<ImageUrlAndLadingUrlItem>(binding.root) {

    override fun bindItem(item: ImageUrlAndLadingUrlItem) {
        binding.setItem(item)
        itemView.trackImageBannerClick(
            listener = listener,
            landingUrl = item.landingUrl,
            trackingInfo = item.trackingInfo,
            amplitudeInfo = item.amplitudeInfo,
        )
        binding.executePendingBindings()
    }
}
