/*
 * Binds the header above the result list in one of two modes, chosen by whether the model carries
 * a filter: a selected-filter chip with an icon and title, or a count text split into number and
 * suffix. Separately, the sort control appears only when a sort list exists and shows the selected
 * sort's title. bindItem runs the filter part first, then the sort part.
 */
package kr.co.talvorix.ui.module.srp_module

import android.view.View
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.setOnClickEvent
import kr.co.talvorix.data.module.SRPItemListHeaderModel
import kr.co.talvorix.databinding.SrpItemListHeaderBinding

class SortHeaderViewHolder(
    private val binding: SrpItemListHeaderBinding,
    private val listener: UiEventListener,
) :
    ArkViewHolder<SRPItemListHeaderModel>(binding.root) {
    private fun bindFilterHeader(binding: SrpItemListHeaderBinding, item: SRPItemListHeaderModel) {
        item.filter?.let { filter ->
            if (filter.isSelected) {
                binding.thumbnail.setImageResource(R.drawable.ic_filter_selected)
            } else {
                binding.thumbnail.setImageResource(R.drawable.ic_filter_unselected)
            }
            binding.badge.text = filter.title
            binding.selectedFilterLayout.setOnClickEvent(listener, item)
        } ?: kotlin.run {
            // Split the title into its leading digits/commas and the remaining characters
            val text = StringBuilder()
            val wonText = StringBuilder()
            // The leading digits and commas of the title go to the count, and the rest goes to
            // the suffix. For example, "12,300 items" gives "12,300" and " items", and "a1b2"
            // gives "" and "a1b2".
            item.title.forEach { char ->
                when {
                    // Once wonText has its first character, every later character goes there too,
                    // digits included, so "1,200 in 3 days" gives "1,200" and " in 3 days".
                    wonText.isEmpty() && (char.isDigit() || char == ',') -> {
                        text.append(char)
                    }
                    else -> {
                        wonText.append(char)
                    }
                }
            }
            binding.countText.text = text.toString()
            binding.won.text = wonText.toString()
        }
        // The two layouts are always opposites: the sort-state layout shows in count mode and the
        // filter chip shows in filter mode.
        binding.activatedSortLayout.visibility = if (item.filter == null) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.selectedFilterLayout.visibility = if (item.filter == null) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    private fun bindSortHeader(binding: SrpItemListHeaderBinding, item: SRPItemListHeaderModel) {
        // A null or empty sort list hides the sort control entirely.
        if (item.sortList.isNullOrEmpty()) {
            binding.deactivatedSortLayout.visibility = View.GONE
        } else {
            binding.deactivatedSortLayout.visibility = View.VISIBLE

            // When no entry is selected, the sort text keeps whatever it showed before.
            item.sortList.firstOrNull { it.isSelected }?.let { data ->
                binding.sort.text = data.title
            }
            binding.deactivatedSortLayout.setOnClickEvent(listener, item, trackingInfo = item.trackingInfo, amplitudeInfo = item.amplitudeInfo)
        }
    }

    override fun bindItem(item: SRPItemListHeaderModel) {
        bindFilterHeader(binding, item)
        bindSortHeader(binding, item)
        binding.executePendingBindings()
    }
}
