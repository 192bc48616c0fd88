/*
 * Binds one sort option row: its title, a selected or unselected icon, and an optional tooltip.
 * Click handling goes through trackItemSelect, which receives the listener, the tracking and
 * amplitude data, and a lambda that calls the caller's click callback with this item.
 */
package kr.co.talvorix.ui.sort_bottom_sheet.view_holder

import android.view.View
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackItemSelect
import kr.co.talvorix.data.module.SRPItemListHeaderSortModel
import kr.co.talvorix.databinding.TooltipItemBinding

internal class SortHeaderViewHolder(
    private val binding: TooltipItemBinding,
    private val moduleListener: UiEventListener?,
    private val itemClickListener: ((SRPItemListHeaderSortModel) -> Unit)?
) : ArkViewHolder<SRPItemListHeaderSortModel>(binding.root) {

    override fun bindItem(item: SRPItemListHeaderSortModel) {
        binding.subLabelView.text = item.title
        // Both branches set the icon so a recycled holder never keeps the previous item's icon.
        if (item.isSelected) {
            binding.iconView.setImageResource(R.drawable.ic_sort_selected)
        } else {
            binding.iconView.setImageResource(R.drawable.ic_sort_unselected)
        }

        // A null tooltip, a null description or an empty description all hide rootLayout.
        if (item.tooltip?.description.isNullOrEmpty()) {
            binding.rootLayout.visibility = View.GONE
        } else {
            binding.tooltipButton.tooltipText = item.tooltip?.description
            binding.rootLayout.visibility = View.VISIBLE
        }

        itemView.trackItemSelect(moduleListener, item, item.trackingInfo, item.amplitudeInfo) {
            // With a null itemClickListener the lambda does nothing.
            itemClickListener?.invoke(item)
        }
        // Applies pending data-binding changes now instead of on the next frame.
        binding.executePendingBindings()
    }
}
