/*
 * Binds one multi-select filter row the same way as the radio row, but with a selectable
 * background. trackItemSelect also receives an extra block that flips the icon's selected state.
 */
package kr.co.talvorix.ui.filter_bottom_sheet.ui.view_holder

import android.graphics.Typeface
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.util.extentions.resolveColor
import kr.co.talvorix.arklibrary.util.extentions.resolveDrawable
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackItemSelect
import kr.co.talvorix.databinding.IconTextBinding4
import kr.co.talvorix.ui.filter_bottom_sheet.data.model.NormalSelectableFilterItem

class NormalSelectableViewHolder(
    private val binding: IconTextBinding4,
    private var listener: UiEventListener,
) : ArkViewHolder<NormalSelectableFilterItem>(binding.root) {

    override fun bindItem(item: NormalSelectableFilterItem) {
        binding.labelText.text = item.title
        binding.labelText.setTextColor(
            context.resolveColor(
                if (item.isSelected) R.color.selected else R.color.unselected,
            ),
        )
        binding.labelText.typeface = when (item.isSelected) {
            true -> Typeface.DEFAULT_BOLD
            else -> Typeface.DEFAULT
        }
        // The icon's state is reset from item.isSelected on every bind, whatever the extra block
        // below did earlier.
        binding.iconImage.isSelected = item.isSelected
        binding.iconImage.background =
            context.resolveDrawable(R.drawable.selectableBackground)

        // Unlike the radio row, the trailing block toggles the icon locally, so the icon can
        // differ from item.isSelected until the next bind. When the block runs is decided by
        // trackItemSelect.
        binding.root.trackItemSelect(
            listener = listener,
            item = item,
            trackingData = item.trackingInfoItem,
            amplitudeData = item.amplitudeInfoItem,
        ) {
            binding.iconImage.isSelected = !binding.iconImage.isSelected
        }

        binding.executePendingBindings()
    }
}
