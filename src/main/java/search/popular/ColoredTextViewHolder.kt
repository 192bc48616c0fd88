/*
 * Binds a rising-keyword item into a card through data binding and colors its title from the
 * item's own sharpColor string, falling back to a fixed dark color only when that string is null.
 */
package search.popular

import app.keyword.RapidRiseKeywordItem
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.util.ColorParser
import kr.co.talvorix.databinding.CardItemBinding2

class ColoredTextViewHolder(
    private val binding: CardItemBinding2
) : ArkViewHolder<RapidRiseKeywordItem>(binding.root) {

    override fun bindItem(item: RapidRiseKeywordItem) {
        binding.setViewModel(item)

        binding.titleText.setTextColor(
            ColorParser.parseColor(item.sharpColor ?: "#222222")
        )

        binding.executePendingBindings()
    }
}
