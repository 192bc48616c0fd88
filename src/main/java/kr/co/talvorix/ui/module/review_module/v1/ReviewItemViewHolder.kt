/*
 * Shows one review card: bindItem hands the item to data binding, loads its image with the shared
 * corner options and hooks container clicks to the listener with the item's landing URL and
 * tracking data, while attachScrollState sets the image width from the screen width.
 */
package kr.co.talvorix.ui.module.review_module.v1

import androidx.core.view.updateLayoutParams
import kotlin.math.round
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.util.ImageOptions
import kr.co.talvorix.arklibrary.util.extentions.getScreenWidth
import kr.co.talvorix.arklibrary.util.glide.RoundedCornerTransform.CornerType
import kr.co.talvorix.arklibrary.widget.loadImage
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackItemClick
import kr.co.talvorix.databinding.ReviewItemBinding
import app.module.data.ReviewItemData

class ReviewItemViewHolder(
    private val binding: ReviewItemBinding,
    private val listener: UiEventListener,
) : ArkViewHolder<ReviewItemData>(binding.root) {

    /**
     * Built once per holder and reused on every bind; radius 8 rounds only the top corners.
     */
    private val imageOptions = ImageOptions().apply {
        setRoundRadius {
            8 to CornerType.TOP
        }
    }

    override fun bindItem(item: ReviewItemData) {
        binding.item = item
        binding.image.loadImage(
            item.imageUrl,
            options = imageOptions,
        )

        binding.container.trackItemClick(
            listener = listener,
            landingUrl = item.landingUrl,
            trackingInfo = item.trackingInfo,
            amplitudeInfo = item.amplitudeInfo,
        )
        binding.executePendingBindings()
    }

    override fun attachScrollState() {
        super.attachScrollState()
        // The image takes 200/360 of the screen width.
        binding.image.updateLayoutParams {
            // For a 1080px-wide screen: 1080 * 200 / 360.0 = 600.0, which rounds to 600px.
            width = round(getScreenWidth() * 200 / 360.0).toInt()
        }
    }

}
