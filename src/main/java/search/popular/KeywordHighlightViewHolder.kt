/*
 * Shows a recent keyword row with its insert date and colors the first occurrence of the current
 * search input inside the keyword. The input is read from keywordProvider at each bind, so a
 * rebind picks up the latest text.
 */
package search.popular

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import app.keyword.RecentKeywordItem
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.databinding.IconTextBinding2

class KeywordHighlightViewHolder(private val binding: IconTextBinding2, private val keywordProvider: () -> String) : ArkViewHolder<RecentKeywordItem>(binding.root) {
    override fun bindItem(item: RecentKeywordItem) {
        binding.setData(item)
        val keyword = keywordProvider()

        val text = item.keyword
        // Length of the colored run, the shorter of text and input; whenever the input occurs in
        // the text it equals the input length. Example: text "red shoes" with input "shoes" gives
        // indexOf 4 and a span over 4 to 9. Matching is case-sensitive and only the first
        // occurrence is colored.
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
            binding.titleText.text = ssb
        } else {
            binding.titleText.text = item.keyword
        }
        binding.subtitleText.text = item.insertDate
        binding.executePendingBindings()
    }
}
