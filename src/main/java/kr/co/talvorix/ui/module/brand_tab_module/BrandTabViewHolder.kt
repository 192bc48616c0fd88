/*
 * Binds one category tab: it sets the title, applies a selected or unselected look from
 * item.isSelected, and wires the tap through trackItemSelect with the item's tracking data. The
 * tap block then forwards the item to onItemSelected. Which tab is selected is decided by the
 * owning module; this holder only reflects the flag on each bind.
 */
package kr.co.talvorix.ui.module.brand_tab_module

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackItemSelect
import kr.co.talvorix.databinding.CardRowBinding
import app.module.data.BrandTabModuleNameContentPageData

internal class BrandTabViewHolder(
    private val binding: CardRowBinding,
    private val listener: UiEventListener,
    private val onItemSelected: ((BrandTabModuleNameContentPageData, position: Int) -> Unit)?,
) : ArkViewHolder<BrandTabModuleNameContentPageData>(binding.root) {

    /**
     * Starts from the unselected color and regular font and switches both when the tab is
     * selected; the divider shows only under the selected tab, and GONE removes its space
     * otherwise.
     */
    private fun updateSelectionStyle(isSelected: Boolean) {
        var textColor = ContextCompat.getColor(context, R.color.unselectedText)
        var typeFace = ResourcesCompat.getFont(context, R.font.regularFont)
        if (isSelected) {
            textColor = ContextCompat.getColor(context, R.color.selectedText)
            typeFace = ResourcesCompat.getFont(context, R.font.boldFont)
        }
        binding.text.setTextColor(textColor)
        binding.text.typeface = typeFace
        binding.divider.visibility = if (isSelected) View.VISIBLE else View.GONE
    }

    override fun bindItem(item: BrandTabModuleNameContentPageData) {
        binding.text.text = item.title
        updateSelectionStyle(item.isSelected)
        binding.container.trackItemSelect(
            listener,
            item,
            amplitudeData = item.amplitudeInfo,
            trackingData = item.trackingInfo,
        ) {
            // The position is read when the block runs, not at bind time; a null onItemSelected
            // makes the block do nothing.
            onItemSelected?.invoke(item, absoluteAdapterPosition)
        }
        binding.executePendingBindings()
    }
}
