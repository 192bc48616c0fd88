/*
 * Binds one LeftMenuCategoryItemL1: the layout gets the item, the container's selected state
 * mirrors flag, and the row is registered with trackItemClick.
 */
package categoryhome.adapter

import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.common.ui.listener.GroupItemListener
import kr.co.talvorix.common.ui.listener.trackItemClick
import kr.co.talvorix.databinding.CategoryHomeItemBinding
import kr.co.talvorix.ui.category_home.data.LeftMenuCategoryItemL1

class CheckableItemViewHolder(
    private val binding: CategoryHomeItemBinding,
    private val listener: GroupItemListener?
) : ArkViewHolder<LeftMenuCategoryItemL1>(binding.root) {

    override fun bindItem(item: LeftMenuCategoryItemL1) {
        binding.categoryData = item
        binding.container.isSelected = item.flag
        // The value passed is the item's thread when unselected and an empty string when already
        // selected.
        itemView.trackItemClick(
            listener,
            item.type,
            trackingData = item.trackingInfo,
            value = if (item.flag) "" else item.thread
        )
        binding.executePendingBindings()
    }
}
