/*
 * Binds a DivisionBannerData by showing only its first entry: the data binding receives items[0],
 * and that entry's landing URL and tracking data go to trackItemClick on the secondary image.
 * attachScrollState sets the primary image width from the screen with no margin.
 */
package app.viewholder

import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackItemClick
import kr.co.talvorix.data.module.DivisionBannerData
import kr.co.talvorix.databinding.ImageUrlItemBinding4
import kr.co.talvorix.etc.extension.setWidthByScreenMargin

class ImageListHolder internal constructor(
    private val binding: ImageUrlItemBinding4,
    private val listener: UiEventListener
) : ArkViewHolder<DivisionBannerData>(binding.root) {
    override fun bindItem(item: DivisionBannerData) {
        val items = item.items

        // A null or empty list skips both steps and leaves whatever the binding already holds.
        if (!items.isNullOrEmpty()) {
            binding.setItem(items[0])
            binding.secondaryImage.trackItemClick(
                listener = listener,
                landingUrl = items[0].landingUrl,
                trackingInfo = items[0].trackingInfo,
                amplitudeInfo = items[0].amplitudeInfo
            )
        }

        binding.executePendingBindings()
    }

    override fun attachScrollState() {
        super.attachScrollState()

        binding.primaryImage.setWidthByScreenMargin(screenMargin = 0, widthRatio = 0.5055555555555555)
    }
}
