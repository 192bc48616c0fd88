/*
 * Shows a titled block of rising keywords as tags in a FlowLayout. It inflates one card for each
 * of the first 10 keywords and binds each card through a ColoredTextViewHolder created on the
 * spot. The layout is cleared at every bind, because cards attach as they are inflated.
 */
package search.popular

import android.view.LayoutInflater
import app.keyword.RapidRiseKeywordData
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.arklibrary.widget.ui.FlowLayout
import kr.co.talvorix.databinding.CardItemBinding2
import kr.co.talvorix.databinding.FlowTagLayoutBinding

class TagGroupViewHolder(private val binding: FlowTagLayoutBinding) :
    ArkViewHolder<RapidRiseKeywordData>(binding.root) {

    override fun bindItem(item: RapidRiseKeywordData) {
        binding.titleView.text = item.topMessage
        binding.flowLayout.removeAllViews()
        item.keywords.take(10).forEach { keywordData ->
            val categoryBinding = CardItemBinding2.inflate(
                LayoutInflater.from(context),
                binding.flowLayout,
                true
            )

            // The holder is used only to run bindItem and is not kept after the loop.
            val holder = ColoredTextViewHolder(categoryBinding)

            // 부모 LayoutParams에 margin 지정
            val layoutParams = FlowLayout.FlowLayoutParams(
                horizontalSpacing = dpToPx(6),
                verticalSpacing = dpToPx(8)
            )
            // Replaces the params from inflation with FlowLayoutParams carrying 6dp horizontal and
            // 8dp vertical spacing.
            holder.itemView.layoutParams = layoutParams

            holder.bindItem(keywordData)
        }
        binding.executePendingBindings()
    }
}
