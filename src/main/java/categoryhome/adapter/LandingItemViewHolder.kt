/*
 * Binds one ServiceItem. It hands the item to the layout, shows a badge image only when
 * newBadgeDisplayImgUrl has content, and registers the row with trackLandingClick for the item's
 * landing URL.
 */
package categoryhome.adapter

import android.view.View
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.widget.loadImage
import kr.co.talvorix.common.ui.listener.ItemListener
import kr.co.talvorix.common.ui.listener.trackLandingClick
import kr.co.talvorix.databinding.CategoryItemBinding2
import kr.co.talvorix.ui.category_home.data.ServiceItem

class LandingItemViewHolder(
    private val binding: CategoryItemBinding2,
    private val landingItemClickListener: ItemListener
) : ArkViewHolder<ServiceItem>(binding.root) {

    override fun bindItem(item: ServiceItem) {
        binding.setItem(item)
        // Null and empty both hide the badge. Setting GONE explicitly matters because a recycled
        // holder may still show an earlier badge.
        if(item.newBadgeDisplayImgUrl.isNullOrEmpty()) {
            binding.badge.visibility = View.GONE
        } else {
            binding.badge.visibility = View.VISIBLE
            binding.badge.loadImage(item.newBadgeDisplayImgUrl)
        }
        itemView.trackLandingClick(landingItemClickListener, item.landingUrl, trackingData = item.trackingInfo, amplitudeData = item.amplitudeInfo)
        binding.executePendingBindings()
    }
}
