package app.grid

import android.view.View
import app.module.data.SimpleItemData
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.widget.loadImageWithPlaceholder
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackClick
import kr.co.talvorix.databinding.ModuleBannerBinding

class GridItemViewHolder(
    private val binding: ModuleBannerBinding,
    private val listener: UiEventListener
) : ArkViewHolder<SimpleItemData>(binding.root) {

    override fun bindItem(item: SimpleItemData) {
        binding.item = item

        // The item's image URL is loaded, with the app placeholder as the fallback.
        binding.imageView.loadImageWithPlaceholder(
            url =  item.imageUrl,
            fallbackPlaceHolder = R.drawable.placeholder
        )

        // The click carries the landing URL and the item's tracking info.
        binding.root.trackClick(listener, item.landingUrl, item, item.trackingInfo, item.amplitudeInfo)

        // The rate is compared as text, so only the exact string "0" hides the subtitle.
        if(item.discountRate == "0"){
            binding.subtitleText.visibility = View.GONE
        }

        binding.executePendingBindings()
    }
}
