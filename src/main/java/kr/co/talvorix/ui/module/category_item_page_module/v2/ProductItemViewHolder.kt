/*
 * Binds one product cell with its image, name, price and optional discount badge. When the item
 * has a landing URL, it also attaches a tracked landing click to the cell's root.
 */
package kr.co.talvorix.ui.module.category_item_page_module.v2

import android.view.View
import app.module.data.CategoryItemPageItemV2Data
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.widget.loadImage
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackLandingClick
import kr.co.talvorix.databinding.ImageTextBinding10

class ProductItemViewHolder(
    private val binding: ImageTextBinding10,
    private val listener: UiEventListener
) : ArkViewHolder<CategoryItemPageItemV2Data>(binding.root) {


    override fun bindItem(item: CategoryItemPageItemV2Data) {
        binding.iconImage.loadImage(item.imageUrl)

        binding.subtitleText.text = item.name
        binding.priceText.text = item.price

        // The badge is hidden for a null, empty or exactly "0" rate. "15" shows "15%", but "0.0"
        // would show "0.0%", since only the string "0" is matched.
        if (item.discountRate.isNullOrEmpty() || item.discountRate == "0"){
            binding.titleText.visibility = View.GONE
        } else {
            binding.titleText.visibility = View.VISIBLE
            binding.titleText.text = "${item.discountRate}%"
        }

        // Clears any click listener left on this recycled view by an earlier item, so an item
        // without landingUrl does not run a previous item's handler.
        binding.root.setOnClickListener(null)
        item.landingUrl?.let {
            binding.root.trackLandingClick(
                listener = listener,
                landingUrl = it,
                item = null,
                trackingData = item.trackingInfo,
                amplitudeData = item.amplitudeInfo,
            )
        }
        // Flushes pending data binding now, so the cell is drawn with these values right away.
        binding.executePendingBindings()
    }
}
