/*
 * Binds one category row of the navigator popup: the model goes to data binding, and
 * trackItemSelect reports the selection with the item's tracking data and is given onClick as its
 * view-click callback, which SrpFilterViewHolder uses to close its popup.
 */
package kr.co.talvorix.ui.module.srp_module

import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackItemSelect
import kr.co.talvorix.data.module.SRPCategoryNavigatorCategoryModel
import kr.co.talvorix.databinding.CategoryNavigatorBinding

class SrpItemViewHolder(
    private val binding: CategoryNavigatorBinding,
    private val listener: UiEventListener,
    private val onClick: () -> Unit,
) : ArkViewHolder<SRPCategoryNavigatorCategoryModel>(binding.root) {

    override fun bindItem(item: SRPCategoryNavigatorCategoryModel) {
        binding.setModuleItem(item)
        binding.root.trackItemSelect(
            listener = listener,
            item = item,
            trackingData = item.trackingInfo,
            amplitudeData = item.amplitudeInfo,
            onViewClick = { onClick() },
        )
        binding.executePendingBindings()
    }
}
