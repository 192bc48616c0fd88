/*
 * Fills a chip group with one chip per recent keyword, showing at most the first 20. A chip tap
 * goes through a tracked click carrying the keyword's landing URL and tracking info. Its close
 * icon sends only that keyword to the listener as a selection. The title view gets item-select
 * tracking only when the list has keywords.
 */
package galbedor

import android.view.LayoutInflater
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import app.keyword.KeywordType
import app.keyword.RecentKeywordList
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.common.ui.listener.ModuleItemData
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackItemSelect
import kr.co.talvorix.databinding.ChipBinding
import kr.co.talvorix.databinding.ChipGroupBinding2
import kr.co.talvorix.etc.extension.truncateWithSuffix
import kr.co.talvorix.etc.setTrackedClickListener

internal class RecentKeywordViewHolder(
    private val binding: ChipGroupBinding2,
    private val listener: UiEventListener
) : ArkViewHolder<RecentKeywordList>(binding.root) {

    override fun bindItem(item: RecentKeywordList) {
        binding.setItem(item)

        // Holders are recycled, so clearing first stops chips from an earlier bind staying in the
        // group with the new ones added after them.
        binding.chipGroup.removeAllViews()
        if (item.list.isNotEmpty()) {
            // Only the first 20 are shown; for example, 25 stored keywords give 20 chips in list
            // order.
            for (keyword in item.list.take(20)) {
                val chip = binding.chipGroup.createChip(chipText = keyword.keyword)
                chip.setTrackedClickListener(
                    trackingInfo = keyword.trackingInfo,
                    landingUrl = keyword.landingUrl,
                    keyword = keyword.keyword,
                    targetDataType = KeywordType.RECENT_KEYWORD,
                    true
                )
                chip.setOnCloseIconClickListener {
                    listener?.onSelection(ModuleItemData(item = keyword))
                }
            }
            binding.titleView.trackItemSelect(listener = listener, item = item)
        }
        // Applies setItem and other pending binding changes right away, so the row is drawn
        // correctly on this frame.
        binding.executePendingBindings()
    }

    private fun ChipGroup.createChip(chipText: String): Chip {
        val inflater = LayoutInflater.from(context)
        // Passing true attaches the chip to this group while it is inflated, so callers never add
        // it themselves.
        val chipBinding = ChipBinding.inflate(inflater, this, true)

        return chipBinding.chip.apply {
            text = chipText.truncateWithSuffix(15, "...")
            typeface = this@createChip.context.resources.getFont(R.font.chip_font)
        }
    }
}
