/*
 * Binds a single image banner to its data-bound layout and attaches click tracking from the
 * banner's landing URL and tracking info. When the scroll state is attached, the root is sized
 * through setWidthByScreenMargin, and the image is stretched to fill its view.
 */
package app.ui.image

import android.widget.ImageView
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackItemClick
import kr.co.talvorix.databinding.ImageBinding2
import kr.co.talvorix.etc.extension.setWidthByScreenMargin
import app.module.data.SingleImageBannerData

class ImageViewHolder(
    private val binding: ImageBinding2,
    private val listener: UiEventListener
) : ArkViewHolder<SingleImageBannerData>(binding.root) {

    override fun bindItem(item: SingleImageBannerData) {
        binding.imageItem = item
        itemView.trackItemClick(listener, item.landingUrl, trackingInfo = item.trackingInfo, amplitudeInfo = item.amplitudeInfo)
        binding.executePendingBindings()
    }

    override fun attachScrollState() {
        super.attachScrollState()
        // The arguments are zero for both margins and a ratio of about two thirds.
        binding.root.setWidthByScreenMargin(0, 0.6666666666666666)
        // FIT_XY scales the image to fill the view exactly, ignoring its aspect ratio.
        binding.imageView.scaleType = ImageView.ScaleType.FIT_XY
    }
}
