/*
 * Binds one banner image, registers click tracking for its landing URL and stretches the image to
 * fill its view on attach.
 */
package app.ui.banner

import android.widget.ImageView
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackItemClick
import kr.co.talvorix.data.module.ImageUrlAndLadingUrlItem
import kr.co.talvorix.databinding.ImageUrlItemBinding

class ImageBannerViewHolder(private val binding: ImageUrlItemBinding, private val listener: UiEventListener) : ArkViewHolder<ImageUrlAndLadingUrlItem>(binding.root) {
    override fun bindItem(item: ImageUrlAndLadingUrlItem) {
        binding.item = item
        // Sends the landing URL plus both tracking payloads through the listener that the pager
        // passes down.
        binding.root.trackItemClick(listener, item.landingUrl, trackingInfo = item.trackingInfo, amplitudeInfo = item.amplitudeInfo)
        binding.executePendingBindings()
    }

    override fun attachScrollState() {
        super.attachScrollState()
        // FIT_XY scales the image to the view bounds and ignores its aspect ratio.
        binding.mImageView.scaleType = ImageView.ScaleType.FIT_XY
    }
}
