/*
 * Shows one hot-deal product with a struck-through original price and a countdown of its remaining
 * time that updates once per tick. TimedViewHolder is given 0L and 1000L, and createHandler wraps
 * a CountdownTick in a WeakHandler. Each tick takes the remaining millis, reduces it by tickCount
 * seconds and writes the result into subtitleText, then increments tickCount. observeLifecycle
 * resets tickCount to 0.
 */
package kr.co.talvorix.ui.module.hotdeal_product_module

import android.os.Handler
import android.os.Message
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.View
import kr.co.talvorix.arklibrary.util.WeakHandler
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackItemClickWithListener
import kr.co.talvorix.common.ui.listing.TimedViewHolder
import kr.co.talvorix.data.module.HotDealProductItem
import kr.co.talvorix.databinding.DetailInfoBinding
import kr.co.talvorix.etc.extension.formatNumberString
import kr.co.talvorix.etc.extension.formatRemainingTime
import kr.co.talvorix.etc.extension.millisUntil

class CountdownProductViewHolder(
    val binding: DetailInfoBinding,
    private val listener: UiEventListener
) : TimedViewHolder<HotDealProductItem>(binding.root, 0L, 1000L) {
    private var endTimeMillis: Long = 0L
    var tickCount = 0

    override fun createHandler(): Handler {
        // The remaining time is measured once, when the handler is created. Later ticks subtract
        // the seconds that have passed from that snapshot instead of reading the clock again.
        return WeakHandler(this, CountdownTick(item.endTime.millisUntil()))
    }

    override fun bindItem(item: HotDealProductItem) {
        binding.setDetail(item)

        endTimeMillis = item.endTime.millisUntil()
        // normalPrice is compared as a string, so only the exact text "0" hides the original
        // price.
        if (item.normalPrice != "0") {
            binding.originalPriceText.visibility = View.VISIBLE
            val spannableString = SpannableString(item.normalPrice.formatNumberString())
            // The span runs from 0 to the full length, striking through every character of the
            // formatted price.
            spannableString.setSpan(StrikethroughSpan(), 0, spannableString.length, 0)
            binding.originalPriceText.text = spannableString
        } else {
            binding.originalPriceText.visibility = View.GONE
        }

        itemView.trackItemClickWithListener(
            listener,
            item.landingUrl,
            trackingInfo = item.trackingInfo,
            amplitudeInfo = item.amplitudeInfo
        )
        binding.executePendingBindings()
    }

    override fun observeLifecycle() {
        super.observeLifecycle()
        // Resetting the counter makes the next tick show the full remaining time from the
        // handler's snapshot again.
        tickCount = 0
    }

    // Updates the remaining time once per tick, counting down one second per tick
    class CountdownTick(private val endTimeMillis: Long) : (CountdownProductViewHolder, Message) -> Unit {
        override fun invoke(viewHolder: CountdownProductViewHolder, message: Message) {
            // Example: with 65,000 ms remaining when the handler was made, tick 0 shows 65,000 ms
            // and tick 3 shows 62,000 ms.
            val text = (endTimeMillis - viewHolder.tickCount * 1000).formatRemainingTime()
            viewHolder.binding.subtitleText.text = text

            viewHolder.tickCount++
        }
    }
}
