/*
 * Binds one BrandPickV2Item into a tile whose width is a third of the screen after 48dp is taken
 * off. The title is shown only for discounted items, and clicks on the container are tracked
 * toward item.itemLandingUrl.
 */
package kr.co.talvorix.ui.module.brand_pick_module

import kr.co.talvorix.arklibrary.util.extentions.dpToPxInt
import android.view.View
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.arklibrary.util.extentions.getScreenWidth
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackLandingClick
import kr.co.talvorix.data.module.BrandPickV2Item
import kr.co.talvorix.databinding.ItemInfoBinding

class BrandPickViewHolder(
    private val binding: ItemInfoBinding,
    private val listener: UiEventListener
) : ArkViewHolder<BrandPickV2Item>(binding.root) {

    override fun bindItem(item: BrandPickV2Item) {
        binding.setItem(item)
        // GONE also removes the title's space from the layout, not just its drawing.
        binding.titleView.visibility = if (item.hasDiscount()) View.VISIBLE else View.GONE

        binding.container.layoutParams = binding.container.layoutParams.apply {
            // Example: a 1080 px screen at density 3 makes 48dp equal 144 px, so each tile is
            // (1080 - 144) / 3 = 312 px; Int division drops any remainder.
            width = (getScreenWidth() - 48.dpToPxInt()) / 3
        }

        binding.container.trackLandingClick(
            listener,
            item.itemLandingUrl,
            item,
            item.trackingInfo,
            item.amplitudeInfo
        )

        binding.executePendingBindings()
    }
}
