/*
 * Binds one LeftMenuCategoryGroupItem. It gives the item to the layout, colours the title as
 * selected or default by flag, and shows the divider only when flag is set. It then registers the
 * cell with trackItemClick using the group listener, the categoryKey and both tracking payloads.
 */
package categoryhome.adapter

import android.view.View
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.util.extentions.resolveColor
import kr.co.talvorix.common.ui.listener.GroupItemListener
import kr.co.talvorix.common.ui.listener.trackItemClick
import kr.co.talvorix.databinding.CategoryItemBinding4
import kr.co.talvorix.ui.category_home.data.LeftMenuCategoryGroupItem

class CategoryItemViewHolder(
    private val binding: CategoryItemBinding4,
    private val listener: GroupItemListener?
) : ArkViewHolder<LeftMenuCategoryGroupItem>(binding.root) {

    override fun bindItem(item: LeftMenuCategoryGroupItem) {
        binding.setCategory(item)
        binding.title.setTextColor(
            context.resolveColor(
                if (item.flag) R.color.text_selected
                else R.color.text_default
            )
        )
        // GONE rather than INVISIBLE, so unselected cells reserve no divider space.
        binding.divider.visibility = if (item.flag) View.VISIBLE else View.GONE
        itemView.trackItemClick(
            listener,
            item.categoryKey,
            trackingData = item.trackingInfo,
            amplitudeData = item.amplitudeInfo
        )
        binding.executePendingBindings()
    }
}
