/*
 * Binds a MediumProductItem into a grid cell: the data binding gets the item, then the discount
 * rate, struck-through normal price and remaining-period text are each shown or hidden by their
 * values, and optional side margins replace the layout params. attachScrollState sizes the cell
 * and a square thumbnail from the screen width split by spanCount.
 */
package app.viewholder

import kr.co.talvorix.arklibrary.util.extentions.getScreenWidth
import kr.co.talvorix.arklibrary.util.extentions.dpToPxInt
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.LinearLayout
import kotlin.math.roundToInt
import kr.co.talvorix.MainApplication
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackItemClick
import kr.co.talvorix.data.module.MediumProductItem
import kr.co.talvorix.databinding.ProductDetailBase
import kr.co.talvorix.etc.extension.formatNumberString
import kr.co.talvorix.etc.extension.getDaysFromNow

/**
 * 상품 이미지, 할인율, 정상가, 남은 기간으로 이루어진 상품 뷰홀더
 */
class GridItemHolder internal constructor(
    private val binding: ProductDetailBase,
    private val spanCount: Int,
    private val listener: UiEventListener
) : ArkViewHolder<MediumProductItem>(binding.root) {
    override fun bindItem(item: MediumProductItem) {
        binding.item = item

        if (item.landingUrl.isNotEmpty()) {

            itemView.trackItemClick(
                listener = listener,
                landingUrl = item.landingUrl,
                trackingInfo = item.trackingInfo,
                amplitudeInfo = item.amplitudeInfo
            )
        }

        // A null rate or the string "0" hides the label; otherwise "15" is shown as "15%".
        item.discountRate?.takeIf { it != "0" }?.let {
            binding.discountRateText.visibility = View.VISIBLE
            val discountRateContent = SpannableString("$it%")
            binding.discountRateText.text = discountRateContent
        } ?: kotlin.run {
            binding.discountRateText.visibility = View.GONE
        }

        item.normalPrice?.takeIf { it != "0" }?.let {
            binding.normalPriceText.visibility = View.VISIBLE
            val normalPriceContent = SpannableString(it.formatNumberString())
            // The strike covers the whole formatted string, from index 0 to its length, so the
            // entire normal price appears crossed out.
            normalPriceContent.setSpan(StrikethroughSpan(), 0, normalPriceContent.length, 0)
            binding.normalPriceText.text = normalPriceContent
        } ?: kotlin.run {
            binding.normalPriceText.visibility = View.GONE
        }

        //요렇게 계산결과가 length 0일때는 gone 해줍니다.

        val displayRemainDate = item.displayRemainDate
        val endTime = item.endTime
        val count = item.count

        // Server-provided remaining text wins over computing from endTime. If both are absent,
        // the text is cleared and hidden.
        if (!displayRemainDate.isNullOrBlank()) {
            binding.remainDateText.text = displayRemainDate

            // With server text present, a count of exactly 0 hides it; a null or non-zero count
            // shows it.
            count?.takeIf { it == 0 }?.let { binding.remainDateText.visibility = View.GONE } ?: run { binding.remainDateText.visibility = View.VISIBLE }
        } else if (endTime != null) {
            // 남은기간 계산
            val remainString = endTime.getDaysFromNow()
            binding.remainDateText.text = remainString
            // Shown only when the computed text is non-empty and the count is not 0; an empty
            // result or a count of 0 both give GONE.
            val visible = if (remainString.isNotEmpty() && !(count != null && count == 0)) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.remainDateText.visibility = visible
        } else {
            binding.remainDateText.text = ""
            binding.remainDateText.visibility = View.GONE
        }

        // Spacing installs new LinearLayout params that keep the current width and height; left
        // and right are rounded to whole dp (7.6 becomes 8) before conversion, top is 0 and bottom
        // a fixed 31 dp.
        item.spacingInfo?.let { margin ->
            val leftMargin: Int = margin.left.roundToInt()
            val rightMargin: Int = margin.right.roundToInt()

            val bottomMargin = 31

            val param = LinearLayout.LayoutParams(
                itemView.layoutParams.width,
                itemView.layoutParams.height
            )
            param.setMargins(
                leftMargin.dpToPxInt(),
                0,
                rightMargin.dpToPxInt(),
                bottomMargin.dpToPxInt()
            )
            itemView.layoutParams = param
        }

        binding.executePendingBindings()
    }

    override fun attachScrollState() {
        super.attachScrollState()
        // Cell width is the screen width minus 24 dp, split by integer division; if that margin is
        // 72 px on a 1080 px screen with spanCount 2, each cell and its thumbnail height are 504
        // px, making the thumbnail square.
        val maxItemSize = (getScreenWidth() - 24.dpToPxInt())
        val perItemWidth = maxItemSize / spanCount
        itemView.layoutParams.width = perItemWidth
        binding.thumbnail.layoutParams.height = perItemWidth
    }

}
