/*
 * Renders an autocomplete suggestion, passing the item and the isOutlet flag to the layout. It
 * colors the first case-sensitive match of the current input within the suggestion text, reading
 * that input from keywordProvider at each bind.
 */
package search.popular

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import app.keyword.SearchAutoCompleteItem
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.databinding.FilterOptionBinding2

class OutletKeywordViewHolder(
    private val binding: FilterOptionBinding2,
    private val isOutlet: Boolean = false,
    private val keywordProvider: () -> String
) : ArkViewHolder<SearchAutoCompleteItem>(binding.root) {

    override fun bindItem(item: SearchAutoCompleteItem) {
        binding.setInfo(item)
        // isOutlet is fixed per holder and defaults to false.
        binding.setFlag(isOutlet)
        val keyword = keywordProvider()
        val text = item.keyword
        // Span length is the shorter of text and input lengths. For "blue jeans" with input "jea",
        // indexOf gives 5, so characters 5 to 8 are colored.
        val start = if (text.length > keyword.length) keyword.length else text.length
        // 입력한 검색어와 일치하는 부분을 강조
        if (text.contains(keyword)) {
            val coloredStart = text.indexOf(keyword)

            val ssb = SpannableStringBuilder(text)
            ssb.setSpan(
                ForegroundColorSpan(Color.parseColor("#f52644")),
                coloredStart,
                coloredStart + start,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.label.text = ssb
        } else {
            // Setting plain text drops any span left from a previous bind of this recycled view.
            binding.label.text = item.keyword
        }

        binding.executePendingBindings()
    }
}
