/*
 * Binds a selected-filter row by showing the filter's title and passing clicks anywhere on its
 * container to trackClick with the model as data.
 */
package kr.co.talvorix.ui.module.srp_module

import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackClick
import kr.co.talvorix.data.module.SelectedFilterModel
import kr.co.talvorix.databinding.SimpleRowBinding

class SrpTitleViewHolder(
    private val binding : SimpleRowBinding,
    private val listener : UiEventListener
) : ArkViewHolder<SelectedFilterModel>(binding.root) {
    override fun bindItem(item: SelectedFilterModel) {
        binding.titleText.text = item.title

        // The container takes the click rather than the title text alone, so the whole row
        // responds to a tap.
        binding.container.trackClick(
            listener = listener,
            data = item,
        )
        binding.executePendingBindings()
    }
}
