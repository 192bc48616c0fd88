/*
 * Binds a TitleModuleV4Data item into a data-bound label row only by handing it to the binding,
 * with no click handling or immediate flush.
 */
package z8

import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.databinding.LabelItemBinding
import app.module.data.TitleModuleV4Data

class ItemViewHolder(
    private val binding: LabelItemBinding,
) : ArkViewHolder<TitleModuleV4Data>(binding.root) {
    override fun bindItem(item: TitleModuleV4Data) {
        binding.setItem(item)
    }
}
