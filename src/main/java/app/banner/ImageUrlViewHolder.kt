/*
 * Shows one banner image as a list row: binding sets the item on the data-binding layout, makes
 * the whole row report landing clicks with its tracking and Amplitude data, and then flushes the
 * bindings. When scroll state attaches, the row width is set from the screen.
 */
package app.banner

import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackLandingClick
import kr.co.talvorix.data.module.ImageUrlAndLadingUrlItem
import kr.co.talvorix.databinding.ImageUrlItemBinding
import kr.co.talvorix.etc.extension.setWidthByScreenRatio

class ImageUrlViewHolder(
    private val binding: ImageUrlItemBinding,
    private val listener: UiEventListener
) : ArkViewHolder<ImageUrlAndLadingUrlItem>(binding.root) {

    override fun bindItem(item: ImageUrlAndLadingUrlItem) {
        binding.item = item

        itemView.trackLandingClick(
            listener,
            item.landingUrl,
            trackingData = item.trackingInfo,
            amplitudeData = item.amplitudeInfo
        )

        // Applies the pending binding of the new item right away instead of on a later frame, so a
        // recycled row does not briefly show the previous item.
        binding.executePendingBindings()
    }

    override fun attachScrollState() {
        super.attachScrollState()

        itemView.setWidthByScreenRatio(0.8, 0.27777)
    }

}
