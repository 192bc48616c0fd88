/*
 * Draws one ranked keyword cell. It shows the rank number, colors ranks 3 or less with a highlight
 * color and sizes the cell to half of the card's usable width.
 */
package search.popular

import app.keyword.TrendKeywordItem
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.arklibrary.util.extentions.getScreenWidth
import kr.co.talvorix.arklibrary.util.extentions.resolveColor
import kr.co.talvorix.databinding.ConstraintTextBinding2

class RankItemViewHolder(
    private val binding: ConstraintTextBinding2
) : ArkViewHolder<TrendKeywordItem>(binding.root) {

    /**
     * Captured at construction so ranks above 3 get back the layout's own colors after the holder
     * was reused for a top-3 rank.
     */
    private val defaultRankColors = binding.titleText.textColors

    override fun bindItem(item: TrendKeywordItem) {
        binding.setViewModel(item)
        binding.titleText.text = item.rank.toString()

        // 상위 3위까지만 강조 색상 적용
        if (item.rank <= 3) {
            binding.titleText.setTextColor(context.resolveColor(R.color.rankHighlight))
        } else {
            binding.titleText.setTextColor(defaultRankColors)
        }

        // width 직접 조정
        binding.constraintLayout.let { container ->
            val params = container.layoutParams

            // Screen width minus the 60dp card inset and three 16dp gaps, split into two columns.
            // On a 1080px screen at 3x density that is (1080 - 180 - 144) / 2 = 378px.
            params.width = (getScreenWidth() - dpToPx(60) - 3 * dpToPx(16)) / 2
            container.layoutParams = params
        }
        binding.executePendingBindings()
    }
}
