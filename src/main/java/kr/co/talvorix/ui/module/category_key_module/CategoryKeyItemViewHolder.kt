/*
 * Draws one category key chip and reports taps on it. Binding sets the title, then switches the
 * background, text color and font together between the selected and unselected styles according to
 * item.isSelected. The click is routed through trackModuleClick with the item's tracking data, and
 * then handed to the onClick callback that the parent module supplies.
 */
package kr.co.talvorix.ui.module.category_key_module

import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.util.ColorParser
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackModuleClick
import kr.co.talvorix.databinding.TextRowBinding
import app.module.data.CategoryKeyModuleItemData

class CategoryKeyItemViewHolder(
    private val binding: TextRowBinding,
    private val listener: UiEventListener? = null,
    private val onClick: (Int) -> Unit = {},
) : ArkViewHolder<CategoryKeyModuleItemData>(binding.root) {

    override fun bindItem(item: CategoryKeyModuleItemData) {

        binding.titleText.text = item.title

        // Both branches set all three style properties because a recycled holder would otherwise
        // keep the previous item's look.
        if (item.isSelected) {
            binding.container.background = context.getDrawable(R.drawable.bg_category_key_selected)
            binding.titleText.setTextColor(ColorParser.parseColor("#FFFFFF"))
            binding.titleText.typeface = context.resources.getFont(R.font.font_category_key_selected)
        } else {
            binding.container.background = context.getDrawable(R.drawable.bg_category_key_unselected)
            binding.titleText.setTextColor(ColorParser.parseColor("#888888"))
            binding.titleText.typeface = context.resources.getFont(R.font.font_category_key_unselected)
        }

        // Tracking receives the bindingAdapterPosition captured at bind time. The callback reads
        // absoluteAdapterPosition only when the click actually happens.
        itemView.trackModuleClick(
            listener = listener,
            position = bindingAdapterPosition,
            item = item,
            trackingData = item.trackingInfo,
            amplitudeData = item.amplitudeInfo
        ) {
            onClick.invoke(absoluteAdapterPosition)
        }

        // Runs pending data-binding updates now instead of waiting for the next frame.
        binding.executePendingBindings()
    }
}
