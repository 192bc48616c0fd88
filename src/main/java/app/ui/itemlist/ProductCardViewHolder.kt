/*
 * Binds one product card: the image with a placeholder, brand, name, discount rate, struck-through
 * normal price and sell price. A click on the card reports the landing URL along with the item and
 * its tracking data. attachScrollState sizes the image to a fixed share of the screen width.
 */
package app.ui.itemlist

import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.View
import app.module.data.SimpleItemData
import kotlin.math.round
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.util.extentions.getScreenWidth
import kr.co.talvorix.arklibrary.widget.loadImageWithPlaceholder
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackLandingClick
import kr.co.talvorix.databinding.GridItemBinding

class ProductCardViewHolder(
    private val binding: GridItemBinding,
    private val listener: UiEventListener
): ArkViewHolder<SimpleItemData>(binding.root) {
    override fun bindItem(item: SimpleItemData) {
        with(binding) {
            image.loadImageWithPlaceholder(item.imageUrl, placeHolder = R.drawable.placeholder)
            brand.text = item.brand
            name.text = item.name
            discountRate.text = item.discountRate
            // A missing price or the string "0" hides the original price instead of showing it
            // struck through.
            if (item.normalPrice == null || item.normalPrice == "0") {
                normalPrice.visibility = View.GONE
            } else {
                normalPrice.visibility = View.VISIBLE
                val cost = SpannableString(item.normalPrice)
                cost.setSpan(StrikethroughSpan(), 0, cost.length, 0)
                normalPrice.text = cost
            }
            sellPrice.text = item.sellPrice
            itemView.trackLandingClick(listener, item.landingUrl, item, item.trackingInfo, item.amplitudeInfo)
            executePendingBindings()
        }
    }

    override fun attachScrollState() {
        super.attachScrollState()
        with(binding) {
            image.apply {
                layoutParams = layoutParams.apply {
                    // Image width is 160/360 of the screen width, rounded; a 1080px screen gives
                    // 480px.
                    width = round((getScreenWidth() * 160) / 360.0).toInt()
                }
            }
        }
    }
}
