/*
 * Binds one CategoryData as a category tab. isFlag shows the divider and picks the selected or
 * unselected text color, and a tap runs tracking with the item's tracking data before calling
 * onItemSelected.
 */
package kr.co.talvorix.ui.module.category_best_module

import android.view.View
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.util.extentions.resolveColorById
import kr.co.talvorix.common.ui.listener.trackWithCallback
import kr.co.talvorix.data.module.CategoryData
import kr.co.talvorix.databinding.ProductDataBinding

class CategoryBestItemHolder(
    private val binding: ProductDataBinding,
    private val onItemSelected: (Int) -> Unit,
) : ArkViewHolder<CategoryData>(binding.root) {
    override fun bindItem(item: CategoryData) {
        binding.setItem(item)
        binding.divider.visibility = if (item.isFlag) View.VISIBLE else View.GONE
        if (item.isFlag) binding.titleText.setTextColor(context.resolveColorById(R.color.selectedText))
        else binding.titleText.setTextColor(context.resolveColorById(R.color.unselectedText))
        // absoluteAdapterPosition is read when the tap fires, not at bind time, so it reflects
        // where the holder sits at that moment.
        itemView.trackWithCallback(item.trackingInfo, item.amplitudeInfo) { onItemSelected(absoluteAdapterPosition) }
        binding.executePendingBindings()
    }
}
