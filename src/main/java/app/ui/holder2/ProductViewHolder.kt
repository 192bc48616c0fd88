/*
 * Binds one benefit item as a square, clickable image. The image is sized from the screen width,
 * loaded from the item's URL, and click tracking is attached with the item's landing URL and
 * tracking data.
 */
package app.ui.holder2

import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.util.extentions.getScreenWidth
import kr.co.talvorix.arklibrary.widget.loadImage
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackItemClick
import kr.co.talvorix.databinding.ImageBinding
import app.module.data.BenefitModuleItemData

class ProductViewHolder(
    private val binding: ImageBinding,
    private val listener: UiEventListener
) : ArkViewHolder<BenefitModuleItemData>(binding.root) {

    override fun bindItem(item: BenefitModuleItemData) {

        binding.image.run {
            // square image sized to 140/360 of the screen width
            val suitableWidth = getScreenWidth() * 140 / 360
            layoutParams = layoutParams.apply {
                width = suitableWidth
                height = suitableWidth
            }
        }

        binding.image.loadImage(item.imageUrl)

        // A null landing URL is passed as an empty string.
        itemView.trackItemClick(listener, item.landingUrl ?: "", trackingInfo = item.trackingInfo, amplitudeInfo = item.amplitudeInfo)

        binding.executePendingBindings()
    }
}
