/*
 * Binds one product cell. It sets the item on the layout binding, shows and loads the new-badge
 * image only when that URL is non-empty, and makes the whole cell report clicks to the listener
 * with the landing URL and tracking info.
 */
package app.ui.product

import android.view.View
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.widget.loadImage
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackItemClick
import kr.co.talvorix.data.module.CategoryDirectItem
import kr.co.talvorix.databinding.OrderItemBinding

class ProductViewHolder(private val binding: OrderItemBinding, private val listener: UiEventListener): ArkViewHolder<CategoryDirectItem>(binding.root) {

    override fun bindItem(item: CategoryDirectItem) {
        binding.setDataModule(item)

        // Visibility is set in both branches, so a recycled cell never keeps an earlier item's
        // badge, and a null or empty URL starts no image load.
        if (item.newBadgeDisplayImgUrl.isNullOrEmpty()) {
            binding.badgeImage.visibility = View.GONE
        } else {
            binding.badgeImage.visibility = View.VISIBLE
            binding.badgeImage.loadImage(item.newBadgeDisplayImgUrl)
        }
        val field = item.landingUrl
        // Hot-deal links get a fixed label, while the click still opens the landing URL
        val title = if (field.contains("hot_deal")) {
            itemView.context.getString(R.string.hotDealLabel)
        } else {
            item.landingUrl
        }
        // Attached to itemView, so a tap anywhere in the cell reaches the listener.
        itemView.trackItemClick(listener, item.landingUrl, trackingInfo = item.trackingInfo)
        binding.executePendingBindings()
    }
}
