/*
 * Lays out recent search keywords as chips in a ChipGroup, one per entry up to 10. Each chip gets
 * a tracked click listener with its tracking info, landing URL and the RECENT_KEYWORD type, and
 * close-icon taps go to the UiEventListener. Every bind removes all chips and rebuilds them.
 */
package search.popular

import android.view.LayoutInflater
import android.view.View
import app.keyword.KeywordType
import app.keyword.RecentKeywordItem
import app.keyword.RecentKeywordList
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.common.ui.listener.ModuleItemData
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackItemSelect
import kr.co.talvorix.databinding.ChipLayoutBinding
import kr.co.talvorix.databinding.ChipSectionBinding
import kr.co.talvorix.etc.setTrackedClickListener
import kr.co.talvorix.etc.extension.truncateWithSuffix

class RecentKeywordViewHolder(
    private val binding: ChipSectionBinding,
    private val listener: UiEventListener?
) : ArkViewHolder<RecentKeywordList>(binding.root) {

    private fun onChipCloseClicked(
        holder: RecentKeywordViewHolder,
        keyword: RecentKeywordItem,
        v: View
    ) {
        // A close tap sends the chip's keyword wrapped in ModuleItemData; with a null listener
        // nothing happens.
        holder.listener?.onSelection(ModuleItemData(item = keyword))
    }

    private fun createChip(chipGroup: ChipGroup, chipText: String): Chip {
        // Inflating with attachToParent true puts the chip in the group at once. Its label goes
        // through truncateWithSuffix with 15 and "...", and it uses the chipFont typeface.
        return ChipLayoutBinding.inflate(LayoutInflater.from(chipGroup.context), chipGroup, true).chip.also {
            it.text = chipText.truncateWithSuffix(15, "...")
            it.typeface = chipGroup.context.resources.getFont(R.font.chipFont)
        }
    }

    override fun bindItem(item: RecentKeywordList) {
        binding.setItem(item)
        // Chips attach as they are created, so old ones must be cleared first or they would pile
        // up across rebinds.
        binding.chips.removeAllViews()
        if (item.list.isNotEmpty()) {
            // Only the first 10 keywords become chips; further entries are not shown.
            item.list.take(10).forEach { keyword ->
                val chip = createChip(chipGroup = binding.chips, chipText = keyword.keyword)
                chip.setTrackedClickListener(
                    trackingInfo = keyword.trackingInfo, landingUrl = keyword.landingUrl, keyword = keyword.keyword, targetDataType = KeywordType.RECENT_KEYWORD
                )
                chip.setOnCloseIconClickListener { v -> onChipCloseClicked(this, keyword, v) }
            }
            // Selection tracking on the title is set only when the list has entries.
            binding.title.trackItemSelect(listener = listener, item = item)
        }
        binding.executePendingBindings()
    }
}
