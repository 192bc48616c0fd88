/*
 * Shows recommended keywords as up to 10 chips, each wired with a tracked click listener tagged
 * RECOMMEND_KEYWORD. The chips have no close action, and each bind clears and rebuilds the group.
 */
package search.popular

import android.view.LayoutInflater
import app.keyword.KeywordType
import app.keyword.RecommendKeywordList
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.databinding.ChipBinding4
import kr.co.talvorix.databinding.TooltipChipBinding
import kr.co.talvorix.etc.setTrackedClickListener
import kr.co.talvorix.etc.extension.truncateWithSuffix

class RecommendKeywordViewHolder(
    private val binding: TooltipChipBinding
) : ArkViewHolder<RecommendKeywordList>(binding.root) {

    private fun createChip(chipGroup: ChipGroup, chipText: String): Chip {
        // Inflated with attachToParent true, so the chip is already in chipGroup when returned.
        // Its label is passed through truncateWithSuffix with 15 and "...".
        return ChipBinding4.inflate(LayoutInflater.from(chipGroup.context), chipGroup, true).chip.also {
            it.text = chipText.truncateWithSuffix(15, "...")
            it.typeface = chipGroup.context.resources.getFont(R.font.chipFont)
        }
    }

    override fun bindItem(item: RecommendKeywordList) {
        binding.setViewModel(item)
        // Needed because chips attach on creation; without it each rebind would append another
        // set.
        binding.chipGroup.removeAllViews()
        if (item.list.isNotEmpty()) {
            // Lists longer than 10 show only their first 10 entries; an empty list leaves the
            // group empty.
            item.list.take(10).forEach { data ->
                val chip = createChip(chipGroup = binding.chipGroup, chipText = data.keyword)
                chip.setTrackedClickListener(
                    trackingInfo = data.trackingInfo, landingUrl = data.landingUrl, keyword = data.keyword, targetDataType = KeywordType.RECOMMEND_KEYWORD
                )
            }
        }
        binding.executePendingBindings()
    }
}
