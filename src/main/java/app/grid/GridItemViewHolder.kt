/*
 * Binds one product card: it sets the data-binding item, loads the image with a placeholder,
 * attaches click tracking and shows the subtitle unless the discount is zero. A Fixed config
 * overrides the card's layout width in pixels; the other configs keep the inflated width.
 */
package app.grid

import android.view.View
import app.module.data.SimpleItemData
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.widget.loadImageWithPlaceholder
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackClick
import kr.co.talvorix.databinding.ItemCardBinding3

class GridItemViewHolder(
    private val binding: ItemCardBinding3,
    private val listener: UiEventListener,
    private val config: Config = Config.Default,
) : ArkViewHolder<SimpleItemData>(binding.root) {

    /**
     * How wide a card is: Default and Custom keep the layout's own width, Fixed sets it in pixels.
     */
    sealed class Config {
        object Default : Config()
        class Custom : Config()
        class Fixed(val width: Int) : Config()
    }

    override fun bindItem(item: SimpleItemData) {
        binding.setItem(item)
        (config as? Config.Fixed)?.let { binding.root.layoutParams.width = it.width }

        binding.imageView.loadImageWithPlaceholder(
            imageUrl = item.imageUrl,
            placeHolder = R.drawable.placeholder
        )

        binding.root.trackClick(listener, item.landingUrl, item, item.trackingInfo, item.amplitudeInfo)

        // Only the exact string "0" hides the subtitle; every other value shows it.
        if(item.discountRate == "0"){
            binding.subtitleText.visibility = View.GONE
        } else {
            binding.subtitleText.visibility = View.VISIBLE
        }

        // Applies the pending binding changes now, so the recycled card shows the new item
        // straight away.
        binding.executePendingBindings()
    }
}
