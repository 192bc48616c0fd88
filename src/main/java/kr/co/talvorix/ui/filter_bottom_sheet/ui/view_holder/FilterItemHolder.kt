/*
 * Binds one SelectTitleItem filter option to its data-binding layout and sets up selection
 * tracking on the row through the listener shared by the enclosing group.
 */
package kr.co.talvorix.ui.filter_bottom_sheet.ui.view_holder

import filter.SelectTitleItem
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackItemSelect
import kr.co.talvorix.databinding.TitledItemBaseBinding

class FilterItemHolder(
    private val binding: TitledItemBaseBinding,
    private val listener: UiEventListener
) : ArkViewHolder<SelectTitleItem>(binding.root) {

    override fun bindItem(item: SelectTitleItem) {
        with(binding) {
            viewModel = item
            itemView.trackItemSelect(listener, item)
            // Applies the new viewModel at once, so a recycled row never shows the previous
            // option.
            executePendingBindings()
        }
    }
}
