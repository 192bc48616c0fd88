/*
 * Binds one cell of the category grid. A tile with a title shows that title, coloured by
 * selection, along with its icon and a tracked click. A tile with an empty title becomes a blank,
 * unclickable filler.
 */
package kr.co.talvorix.ui.module.srp_module

import android.graphics.Color
import android.view.View.GONE
import android.view.View.VISIBLE
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackSimpleClick
import kr.co.talvorix.data.module.SRPCategoryNavigatorCategoryModel
import kr.co.talvorix.databinding.FilterTileBinding

class FilterTileViewHolder(
    private val itemBinding: FilterTileBinding,
    private val listener: UiEventListener?
) : ArkViewHolder<SRPCategoryNavigatorCategoryModel>(itemBinding.root) {

    override fun bindItem(item: SRPCategoryNavigatorCategoryModel) {
        itemBinding.let {
            if (item.title.isNotEmpty()) {
                it.titleText.setTextColor(Color.parseColor(if (item.isSelected) "#f52644" else "#222222"))
                it.titleText.text = item.title
                it.iconImage.visibility = VISIBLE
                it.container.trackSimpleClick(
                    listener,
                    item,
                    item.trackingInfo,
                    item.amplitudeInfo
                )
            } else {
                it.titleText.text = ""
                it.iconImage.visibility = GONE
                // Clearing the listener stops a recycled filler from firing the click of the tile
                // it showed before.
                it.container.setOnClickListener(null)
            }
            // Applies pending binding work now, so a recycled view does not show the previous tile
            // for a frame.
            it.executePendingBindings()
        }
    }
}
