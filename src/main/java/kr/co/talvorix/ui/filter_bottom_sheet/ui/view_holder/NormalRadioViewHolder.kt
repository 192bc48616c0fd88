/*
 * Binds one radio-style filter row. The label color and weight and the icon's selected state all
 * follow item.isSelected, and the icon sits over a radio background drawable. The row root is
 * handed to trackItemSelect together with the listener, the item and its two tracking payloads.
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
import kr.co.talvorix.ui.filter_bottom_sheet.data.model.NormalRadioFilterItem

class NormalRadioViewHolder(
    private val binding: IconTextBinding4,
    private var listener: UiEventListener,
) : ArkViewHolder<NormalRadioFilterItem>(binding.root) {

    override fun bindItem(item: NormalRadioFilterItem) {
        binding.labelText.text = item.title
        // Selected rows get R.color.selected with DEFAULT_BOLD, and all others get
        // R.color.unselected with DEFAULT, so a recycled row is fully restyled from the new item.
        binding.labelText.setTextColor(
            context.resolveColor(
                if (item.isSelected) R.color.selected else R.color.unselected,
            ),
        )
        binding.labelText.typeface = when (item.isSelected) {
            true -> Typeface.DEFAULT_BOLD
            else -> Typeface.DEFAULT
        }

        binding.iconImage.isSelected = item.isSelected
        binding.iconImage.background =
            context.resolveDrawable(R.drawable.radioBackground)

        binding.root.trackItemSelect(
            listener = listener,
            item = item,
            trackingData = item.trackingInfoItem,
            amplitudeData = item.amplitudeInfoItem,
        )

        binding.executePendingBindings()
    }
}
