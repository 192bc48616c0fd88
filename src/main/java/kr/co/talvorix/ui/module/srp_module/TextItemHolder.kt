/*
 * Shows an option's title as plain text and runs the pending binding at once, so a reused row
 * shows the new title before it is drawn.
 */
package kr.co.talvorix.ui.module.srp_module

import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.data.module.OptionModel
import kr.co.talvorix.databinding.TextOnlyBinding

class TextItemHolder (
    private val binding: TextOnlyBinding
) : ArkViewHolder<OptionModel>(binding.root) {

    override fun bindItem(item: OptionModel) {
        binding.textView.text = item.title
        binding.executePendingBindings()
    }
}
