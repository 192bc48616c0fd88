/*
 * Shows a banner built from the first entry of a BandBannerData. That entry is bound to the
 * layout, and a tap on the secondary image reports the entry's landing URL together with its
 * tracking and amplitude data. A null or empty item list leaves the layout unbound, but pending
 * bindings are still flushed.
 */
package app.ui.imagebanner

import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackLandingClick
import kr.co.talvorix.data.module.BandBannerData
import kr.co.talvorix.data.module.ImageUrlAndLadingUrlItem
import kr.co.talvorix.databinding.ImageUrlItemBinding4
import kr.co.talvorix.etc.extension.setWidthByScreenMargin

class ImageBannerViewHolder(
    private val binding: ImageUrlItemBinding4,
    private val listener: UiEventListener
) : ArkViewHolder<BandBannerData>(binding.root) {
    override fun bindItem(item: BandBannerData) {
        if (!item.items.isNullOrEmpty()) {
            binding.setItem(item.items[0] as ImageUrlAndLadingUrlItem)
            binding.secondaryImage.trackLandingClick(listener, (item.items[0] as ImageUrlAndLadingUrlItem).landingUrl, trackingData = (item.items[0] as ImageUrlAndLadingUrlItem).trackingInfo, amplitudeData = (item.items[0] as ImageUrlAndLadingUrlItem).amplitudeInfo)
        }
        binding.executePendingBindings()
    }

    override fun attachScrollState() {
        super.attachScrollState()
        binding.primaryImage.setWidthByScreenMargin(0, 0.25)
    }
}
