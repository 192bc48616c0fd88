/*
 * Renders one SimpleItemData card: its data, its image with a placeholder, a discount label and
 * click tracking. The card's width and styling come from the ExhibitionType given at construction.
 * bindItem fills in the data, and attachScrollState applies the type through applyWidth.
 */
package app.ui.grid

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.util.extentions.resolveColorById
import kr.co.talvorix.arklibrary.widget.loadImage
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackItemClick
import kr.co.talvorix.databinding.ItemDetailBinding2
import app.module.data.SimpleItemData

class ExhibitionViewHolder(private val binding: ItemDetailBinding2, private val listener: UiEventListener, private val type: ExhibitionType) : ArkViewHolder<SimpleItemData>(binding.root) {

    /**
     * Each variant carries a width in pixels for the root layout, and ExhibitionT1Item also
     * carries a colour resource id for the texts.
     */
    sealed class ExhibitionType {
        data class SingleListItem(val width: Int) : ExhibitionType()
        data class TowColumnItem(val width: Int) : ExhibitionType()
        data class ExhibitionT1Item(val width: Int, val resTextColor: Int) : ExhibitionType()
    }

    private fun applyWidth(type: ExhibitionType) =
        with(binding) {
            val width = when (type) {
                is ExhibitionType.SingleListItem -> type.width
                is ExhibitionType.TowColumnItem -> type.width
                is ExhibitionType.ExhibitionT1Item -> {
                    // Resolves the resource id to a colour and applies it to the title, subtitle
                    // and count texts; only this variant also hides the divider.
                    context.resolveColorById(type.resTextColor).apply {
                        titleText.setTextColor(this)
                        subtitleText.setTextColor(this)
                        countText.setTextColor(this)
                    }
                    divider.visibility = View.GONE
                    type.width
                }

                else -> 0
            }

            // A width of zero or less keeps the layout's own width, so the negative MATCH_PARENT
            // and WRAP_CONTENT values cannot be passed through this path.
            if (width > 0) {
                rootLayout.updateLayoutParams<ViewGroup.LayoutParams> {
                    this.width = width
                }
            }
        }

    override fun bindItem(item: SimpleItemData) {
        binding.setItem(item)
        // The percent label shows only when the item reports a discount rate.
        binding.percentText.isVisible = item.hasDiscountRate()
        binding.imageView.loadImage(
            item.imageUrl,
            placeHolder = R.drawable.itemPlaceholder
        )
        binding.root.trackItemClick(listener, item.landingUrl, trackingInfo = item.trackingInfo, amplitudeInfo = item.amplitudeInfo)
        binding.executePendingBindings()
    }

    override fun attachScrollState() {
        super.attachScrollState()
        applyWidth(type)
    }
}
