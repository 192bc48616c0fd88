/*
 * Binds one navigator category into a TextItemBinding3 row through its data-binding variable, and
 * registers the row with trackItemSelect so selecting it reaches the listener with the item's
 * tracking and amplitude info.
 */
package kr.co.talvorix.ui.module.srp_module

import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackItemSelect
import kr.co.talvorix.data.module.SRPCategoryNavigatorCategoryModel
import kr.co.talvorix.databinding.TextItemBinding3

class AltListItemHolder(
    private val binding: TextItemBinding3,
    private val listener: UiEventListener
) : ArkViewHolder<SRPCategoryNavigatorCategoryModel>(binding.root) {

    override fun bindItem(item: SRPCategoryNavigatorCategoryModel) {
        binding.setItem(item)

        binding.root.trackItemSelect(
            listener,
            item,
            item.trackingInfo,
            item.amplitudeInfo
        )

        // Runs the pending binding at once, so the row shows the new item before it is drawn, not
        // a frame late.
        binding.executePendingBindings()
    }
}
