/*
 * Shows an image loaded from the item's URL and opens the item's landing URL on tap, passing its
 * tracking data to a listener that may be null.
 */
package kr.co.talvorix.ui.module.srp_module

import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.util.ImageOptions
import kr.co.talvorix.arklibrary.widget.loadImage
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.setOnLandingClickEvent
import kr.co.talvorix.data.module.ImageUrlAndLadingUrlItem
import kr.co.talvorix.databinding.ImageOverlayBinding

class ImageViewHolder(
    private val binding: ImageOverlayBinding,
    private val listener: UiEventListener?,
) : ArkViewHolder<ImageUrlAndLadingUrlItem>(binding.root) {
    override fun bindItem(item: ImageUrlAndLadingUrlItem) {
        binding.imageView.run {
            // The placeholder drawable shows until the image arrives, and fading is off so the
            // image appears at once.
            loadImage(
                item.imageUrl,
                placeHolder = R.drawable.placeholder_image,
                options = ImageOptions().apply {
                    setFade {
                        false
                    }
                },
            )
        }
        itemView.setOnLandingClickEvent(
            listener,
            landingUri = item.landingUrl,
            trackingInfo = item.trackingInfo,
            amplitudeInfo = item.amplitudeInfo,
        )
        binding.executePendingBindings()
    }
}
