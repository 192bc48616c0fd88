/*
 * Binds one category chip: the title text, a selected or unselected look chosen from
 * item.isSelected, and a click that goes through trackItemSelect before calling onItemSelected.
 */
package kr.co.talvorix.ui.module.tab_module

import kr.co.talvorix.R

import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.toColorInt
import app.module.data.CategoryTitleData
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.util.extentions.resolveDrawable
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackItemSelect
import kr.co.talvorix.databinding.HeaderBinding

class TabChipViewHolder(
    private val binding: HeaderBinding,
    private val listener: UiEventListener? = null,
    private val onItemSelected: ((CategoryTitleData, position: Int) -> Unit)? = null,
) : ArkViewHolder<CategoryTitleData>(binding.root) {
    /**
     * Each style sets background, text colour and font together, so a recycled chip never keeps
     * part of the previous item's look.
     */
    private fun hideUnSelected() = with(binding) {
        rootLayout.background = context.resolveDrawable(R.drawable.chipUnselected)
        textView.setTextColor("#888888".toColorInt())
        textView.typeface = ResourcesCompat.getFont(context, R.font.fontRegular)
    }

    private fun showSelected() = with(binding) {
        rootLayout.background = context.resolveDrawable(R.drawable.chipSelected)
        textView.setTextColor("#ffffff".toColorInt())
        textView.typeface = ResourcesCompat.getFont(context, R.font.fontBold)
    }

    override fun bindItem(item: CategoryTitleData) {
        binding.run {
            textView.text = item.title
            when (item.isSelected) {
                true -> showSelected()
                false -> hideUnSelected()
            }
            rootLayout.trackItemSelect(listener, item, item.trackingInfo, item.amplitudeInfo) {
                // The position is read when the click happens, not at bind time; if the holder has
                // been removed it is RecyclerView.NO_POSITION (-1). When onItemSelected is null,
                // nothing runs after the tracking call.
                onItemSelected?.invoke(item, absoluteAdapterPosition)
            }
            executePendingBindings()
        }
    }
}
