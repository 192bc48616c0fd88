/*
 * Binds one time-deal item into a card: a struck-through original price, a discount rate with a
 * smaller percent sign, a bordered discount badge and click tracking on the card. The countdown
 * runs in the handler from createHandler. That handler captures the remaining milliseconds once
 * and subtracts 1000 for each tick counted in tickCount, and observeLifecycle zeroes that count.
 * attachScrollState sizes the card from the screen width.
 */
package kr.co.talvorix.ui.module.time_deal_module

import android.graphics.Color
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.View

import androidx.core.view.updateLayoutParams

import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.util.WeakHandler
import kr.co.talvorix.arklibrary.util.extentions.getScreenWidth
import kr.co.talvorix.arklibrary.util.extentions.resolveColor
import kr.co.talvorix.arklibrary.widget.setBorderedBackground
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackItemClick
import kr.co.talvorix.common.ui.listing.TimedViewHolder
import kr.co.talvorix.databinding.ProgressDetailBindingBase
import kr.co.talvorix.etc.extension.formatNumberString
import kr.co.talvorix.etc.extension.formatRemainingTime
import kr.co.talvorix.etc.extension.millisUntil

import app.module.data.TimeDealItemData

/**
 * 타임딜 각 아이템
 */
class TimeDealItemViewHolder(
    val binding: ProgressDetailBindingBase,private val listener: UiEventListener
) : TimedViewHolder<TimeDealItemData>(binding.root, 0L, 1000L) {

    private var endTimeMillis = 0L
    var tickCount = 0

    override fun bindItem(item: TimeDealItemData) {
        binding.item = item
        endTimeMillis = item.endTime.millisUntil()

        // An empty string and "0" both count as no original price, so the view is removed from
        // layout rather than showing a struck-through zero.
        if (item.normalPrice.isEmpty() || item.normalPrice == "0") {
            binding.originPriceTv.visibility = View.GONE
        } else {
            binding.originPriceTv.visibility = View.VISIBLE
            val fullPrice = item.normalPrice.formatNumberString()
            val strike = SpannableString(fullPrice).apply {
                // The strikethrough covers the whole formatted string, separators included.
                setSpan(StrikethroughSpan(), 0, length, 0)
            }
            binding.originPriceTv.text = strike
        }

        if (item.discountRate.isEmpty() || item.discountRate == "0") {
            binding.discountRateTv.visibility = View.GONE
        } else {
            binding.discountRateTv.visibility = View.VISIBLE

            val discountRateFullText = "${item.discountRate}%"
            val spannable = SpannableString(discountRateFullText).apply {
                // The rate's own length is the index of the appended percent sign. For example,
                // "15" becomes "15%", and only index 2, the sign, is set to 12 dp; the true flag
                // selects dip units.
                val percentIndex = item.discountRate.length
                setSpan(
                    AbsoluteSizeSpan(12, true),
                    percentIndex,
                    percentIndex + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            binding.discountRateTv.text = spannable
        }

        binding.discountRateTv.setBorderedBackground(
            context.resolveColor(R.color.discountRateBorder)
        )
        binding.progressRl.trackItemClick(
            listener,
            item.landingUrl,
            trackingInfo = item.trackingInfo,
            amplitudeInfo = item.amplitudeInfo
        )
        binding.executePendingBindings()
    }

    override fun observeLifecycle() {
        super.observeLifecycle()
        // Zeroing the count restarts the countdown from the full duration the handler captured.
        tickCount = 0
    }

    /**
     * item width 계산
     */
    override fun attachScrollState() {
        super.attachScrollState()
        binding.progressRl.updateLayoutParams {
            // Multiplying before dividing keeps integer precision: a 1080 px screen gives 1080 *
            // 270 / 360 = 810 px, three quarters of the width.
            width = (getScreenWidth() * 270) / 360
        }
    }

    override fun createHandler(): Handler {
        // The remaining time is captured once here. Each later message derives the current value
        // from it minus 1000 ms per counted tick, without rereading the clock.
        val endTimeMillis = item.endTime.millisUntil()
        return WeakHandler(this) { vh, msg ->
            val duration = endTimeMillis - (vh.tickCount * 1000)
            val formatted = duration.formatRemainingTime(true)
            // The span starts at the two-character marker "남음" when it is present. For exactly
            // "마감" it starts at 0, and otherwise it is -1.
            val startIndex = formatted.indexOf("남음").takeIf { it >= 0 } ?: if (formatted == "마감") 0 else -1
            // For "마감" the whole text is colored; otherwise only the two marker characters are.
            val endIndex = if (formatted == "마감") formatted.length else startIndex + 2

            // This fails when no marker was found (startIndex -1 gives endIndex 1), and the text
            // is then shown unstyled.
            if (startIndex >= 0 && endIndex >= 1) {
                val spannable = SpannableString(formatted)
                spannable.setSpan(
                    ForegroundColorSpan(Color.parseColor("#222222")),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                vh.binding.timerTv.text = spannable
            } else {
                vh.binding.timerTv.text = formatted
            }

            // The count is incremented after rendering, so the first message shows the full
            // captured duration.
            vh.tickCount++
        }
    }

}
