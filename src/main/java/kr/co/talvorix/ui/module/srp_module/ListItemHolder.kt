/*
 * Binds one navigator category into a TextItemBinding2 row through its item property, and
 * registers the row with trackItemSelect so that selecting it reports the item and its tracking
 * and amplitude info to the listener.
 */
package kr.co.talvorix.ui.module.srp_module

import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackItemSelect
import kr.co.talvorix.data.module.SRPCategoryNavigatorCategoryModel
import kr.co.talvorix.databinding.TextItemBinding2

class ListItemHolder(
    private val binding: TextItemBinding2,
    private val listener: UiEventListener
) : ArkViewHolder<SRPCategoryNavigatorCategoryModel>(binding.root) {

    override fun bindItem(item: SRPCategoryNavigatorCategoryModel) {
        binding.item = item

        binding.root.trackItemSelect(
            listener,
            item,
            item.trackingInfo,
            item.amplitudeInfo
        )

        // Runs the pending binding at once, so a reused row shows the new item before it is drawn.
        binding.executePendingBindings()
    }
}
