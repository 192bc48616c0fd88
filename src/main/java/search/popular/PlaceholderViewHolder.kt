/*
 * Holds the empty-state layout for EmptyItem entries; binding does nothing because the layout
 * takes no data.
 */
package search.popular

import app.keyword.EmptyItem
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.databinding.EmptyBinding

class PlaceholderViewHolder(binding: EmptyBinding) : ArkViewHolder<EmptyItem>(binding.root) {
    override fun bindItem(item: EmptyItem) {
    }
}
