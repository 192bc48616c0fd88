/*
 * Binds a hot-deal product card: background colour, struck-through original price, discount
 * percentage, an optional tag image, a click target and a countdown in timeText. The countdown is
 * driven by the handler from createHandler. Its callback shares the count field with
 * observeLifecycle. defaultBackground is captured at construction, so a holder reused for an item
 * without bgColor gets its original background back.
 */
package kr.co.talvorix.ui.module.hotdeal_big_product_module

import android.graphics.Color
import android.os.Handler
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.View
import kr.co.talvorix.arklibrary.util.WeakHandler
import kr.co.talvorix.arklibrary.widget.loadImage
import kr.co.talvorix.arklibrary.widget.setViewBackgroundColor
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackClick
import kr.co.talvorix.common.ui.listing.TimedViewHolder
import kr.co.talvorix.data.module.HotDealBigProductData
import kr.co.talvorix.databinding.ProductItemBaseBinding
import kr.co.talvorix.etc.extension.formatNumberString
import kr.co.talvorix.etc.extension.formatRemainingTime
import kr.co.talvorix.etc.extension.millisUntil

class HotdealBigProductViewHolder(
    private val binding: ProductItemBaseBinding,
    private val listener: UiEventListener
) : TimedViewHolder<HotDealBigProductData>(binding.root, 0, 1000) {

    // Seconds elapsed since the countdown started
    private var count = 0

    // Background the container has before any item color is applied
    private val defaultBackground = binding.container.background

    override fun createHandler(): Handler {
        // The remaining time is read once, when the handler is created. Each tick subtracts count
        // seconds from it, so with 5000 ms left the third tick (count 2) shows 3000 ms.
        val endDate = item.item.endTime.millisUntil()

        // The callback reaches the view and the counter through the holder it is given rather than
        // through this.
        return WeakHandler(this) { holder, _ ->
            holder.binding.timeText.text = endDate.minus(holder.count * 1000)
                .formatRemainingTime()
            holder.count++
        }
    }

    override fun bindItem(item: HotDealBigProductData) {
        binding.model = item.item
        // 백그라운드 컬러 설정
        if (item.item.bgColor?.isNotEmpty() == true) {
            binding.container.setViewBackgroundColor(Color.parseColor(item.item.bgColor))
        } else {
            binding.container.background = defaultBackground
        }
        // 원래 금액 설정
        if (item.item.normalPrice != "0") {
            with(binding.originalPriceText) {
                visibility = View.VISIBLE
                val originPrice = SpannableString(item.item.normalPrice.formatNumberString())
                originPrice.setSpan(StrikethroughSpan(), 0, originPrice.length, 0)
                text = originPrice
            }
        } else {
            binding.originalPriceText.visibility = View.GONE
        }
        // 할인율 설정
        if (item.item.discountRate != "0") {
            with(binding.discountText) {
                visibility = View.VISIBLE
                val discountRate = SpannableString("${item.item.discountRate}%")
                text = discountRate
            }
        } else {
            binding.discountText.visibility = View.GONE
        }

        if (item.item.timeAttackImgUrl.isNotEmpty()) {
            binding.tagImage.visibility = View.VISIBLE
            binding.tagImage.loadImage(item.item.timeAttackImgUrl)
        } else {
            binding.tagImage.visibility = View.GONE
        }
        itemView.trackClick(listener, item.item.landingUrl)

        binding.executePendingBindings()
    }

    override fun observeLifecycle() {
        // count is cleared before the superclass runs, so the offset subtracted from the end time
        // starts again from zero.
        count = 0
        super.observeLifecycle()
    }
}
