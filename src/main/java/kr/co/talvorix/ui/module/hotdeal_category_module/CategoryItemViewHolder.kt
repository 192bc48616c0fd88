/*
 * Binds one hot-deal category entry into an icon-and-label cell, styling it by the item's isFlag
 * value and sending clicks to tracking and an optional selection callback. The entry at adapter
 * position 0 hides its badge and instead swaps between imageUrl and imageUrlSelect by isFlag,
 * while every other position loads imageUrl and shows the badge with its selected state following
 * isFlag.
 */
package kr.co.talvorix.ui.module.hotdeal_category_module

import androidx.core.view.isVisible
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.util.loadUrlWithCacheFlag
import kr.co.talvorix.arklibrary.util.extentions.resolveColor
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackItemSelectWithListener
import kr.co.talvorix.data.module.HotDealCategoryItem
import kr.co.talvorix.databinding.IconPairBinding
import kr.co.talvorix.etc.extension.setTextAppearanceRes

class CategoryItemViewHolder(
    private val binding: IconPairBinding,
    private val listener: UiEventListener? = null,
    private val onItemSelected: ((HotDealCategoryItem, Int) -> Unit)? = null
) : ArkViewHolder<HotDealCategoryItem>(binding.root) {

    override fun bindItem(item: HotDealCategoryItem) {
        binding.setItem(item)
        // Position 0 hides the badge; for example, the cell at position 2 shows it.
        binding.badge.isVisible = absoluteAdapterPosition != 0
        if (absoluteAdapterPosition != 0) {
            binding.icon.loadUrlWithCacheFlag(item.imageUrl, null, false)
            binding.badge.isSelected = item.isFlag
        } else {
            // The first entry swaps its icon instead of showing the badge
            binding.icon.loadUrlWithCacheFlag(
                if (item.isFlag) item.imageUrlSelect else item.imageUrl,
                null,
                false
            )
        }
        if (item.isFlag) {
            binding.label.setTextAppearanceRes(R.style.TEXT_SELECTED)
        } else {
            binding.label.setTextAppearanceRes(R.style.TEXT_NORMAL)
            // The gray color is set after the text appearance so that the appearance does not
            // replace it; the selected branch keeps whatever color TEXT_SELECTED gives.
            binding.label.setTextColor(context.resolveColor(R.color.TEXT_GRAY))
        }

        // Tracking gets bindingAdapterPosition at bind time, but the callback reads
        // absoluteAdapterPosition only when the click happens.
        itemView.trackItemSelectWithListener(
            listener,
            bindingAdapterPosition,
            item,
            trackClick = {
                onItemSelected?.invoke(item, absoluteAdapterPosition)
            }
        )

        // Flushes pending data-binding work now, so a recycled cell shows the new item at once
        // instead of on a later frame.
        binding.executePendingBindings()
    }
}
