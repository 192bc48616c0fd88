/*
 * Shows one RankingItemData in a data-bound product view and sizes and styles it according to a
 * WidthSpec layout variant. bindItem only sets the data and the click tracking. applyWidthSpec,
 * run from attachScrollState, adjusts the rank badge size, text size, container width, title font
 * and color, and brand and description visibility. The WidthSpec is fixed at construction and
 * reapplied on each attach.
 */
package app.ui.list

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.arklibrary.util.extentions.resolveColor
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackItemClick
import kr.co.talvorix.databinding.BaseProductDetailBinding
import app.module.data.RankingItemData

class TabItemViewHolder(
    private val binding : BaseProductDetailBinding,
    private val widthSpec: WidthSpec,
    private val listener: UiEventListener
)
    : ArkViewHolder<RankingItemData>(binding.root){

    /**
     * Starts from the full-size defaults (size 13, title color and font, brand and description
     * shown), and only the three-column variant overrides them, so each call sets every styled
     * view afresh. E.g. ThreeColumnWidth(320) gives a 20dp square badge, text size 12, a 320 px
     * wide container, the compact font and color, and hides brand and description.
     */
    private fun applyWidthSpec(type: WidthSpec) {
        var textSize = 13f
        var textColor = context.resolveColor(R.color.titleColor)
        var typeface: Typeface? = ResourcesCompat.getFont(context, R.font.titleFont)

        var imageSize = 0
        var viewWidth = 0

        var brandVisibility = true
        var descriptionVisibility = true

        when (type) {
            is WidthSpec.TwoColumnWidth -> {
                imageSize = dpToPx(24)
                viewWidth = type.width
            }
            is WidthSpec.SingleWidth -> {
                imageSize = dpToPx(22)
                viewWidth = type.width
            }
            is WidthSpec.ThreeColumnWidth -> {
                imageSize = dpToPx(20)
                viewWidth = type.width
                textColor =
                    context.resolveColor(R.color.compactTitleColor)
                textSize = 12f
                brandVisibility = false
                descriptionVisibility = false
                typeface = ResourcesCompat.getFont(context, R.font.compactTitleFont)
            }
            else -> {
                // do nothing
            }
        }

        // Zero means no variant matched, which leaves the badge's layout size untouched; the
        // params are reassigned so the new size is requested.
        if (imageSize > 0) {
            binding.rankBadge.also { image ->
                val params = (image.layoutParams as ConstraintLayout.LayoutParams).apply {
                    height = imageSize
                    width = imageSize
                }
                image.layoutParams = params
            }
        }

        binding.rankBadge.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize)

        // A width of zero keeps the container's existing layout width; positive values are used as
        // pixels, unlike imageSize, which is converted from dp.
        if (viewWidth > 0) {
            binding.itemContainer.also { layout ->
                val params = layout.layoutParams.apply {
                    width = viewWidth
                }
                layout.layoutParams = params
            }
        }

        binding.titleText.typeface = typeface
        binding.titleText.setTextColor(textColor)
        binding.brandText.visibility = if (brandVisibility) View.VISIBLE else View.GONE
        binding.descriptionText.visibility = if (descriptionVisibility) View.VISIBLE else View.GONE
    }

    override fun bindItem(item: RankingItemData) {
        binding.item = item
        itemView.trackItemClick(
            listener = listener,
            landingUrl = item.landingUrl,
            trackingInfo = item.trackingInfo,
            amplitudeInfo = item.amplitudeInfo
        )
        // Applies the bound values now instead of on the next frame, so the recycled view shows
        // this item at once.
        binding.executePendingBindings()
    }

    override fun attachScrollState() {
        super.attachScrollState()

        applyWidthSpec(widthSpec)
    }

    sealed class WidthSpec {
        data class TwoColumnWidth(val width: Int) : WidthSpec() {
            override fun toString(): String = "TowColumnItem(width=$width)"
        }
        data class SingleWidth(val width: Int) : WidthSpec() {
            override fun toString(): String = "SingleListItem(width=$width)"
        }
        data class ThreeColumnWidth(val width: Int) : WidthSpec() {
            override fun toString(): String = "ThreeColumnTabItem(width=$width)"
        }
    }
}
