/*
 * Binds an autocomplete shortcut item entirely through data binding. executePendingBindings
 * applies the values immediately, so the recycled view does not keep the previous item until the
 * next frame.
 */
package search.popular

import app.keyword.SearchAutoCompleteShortcutItem
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.databinding.ThumbnailItemBinding

class SimpleItemViewHolder(
    private val binding: ThumbnailItemBinding
) : ArkViewHolder<SearchAutoCompleteShortcutItem>(binding.root) {
    override fun bindItem(item: SearchAutoCompleteShortcutItem) {
        binding.setViewModel(item)
        binding.executePendingBindings()
    }
}
