/*
 * Binds one menu entry into a banner cell. It loads the entry's image, hands the item to the
 * data-binding layout, and tracks clicks through the shared listener using the item's landing URL
 * and tracking data.
 */
package kr.co.talvorix.ui.module.menu_module.v1

import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.widget.ui.ArkAnimationImageView
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackClick
import kr.co.talvorix.databinding.AbstractBannerBinding
import kr.co.talvorix.etc.extension.setImageWithCallbacks
import app.module.data.MenuModuleItem

internal class MenuItemViewHolder(private val binding: AbstractBannerBinding, private val listener: UiEventListener): ArkViewHolder<MenuModuleItem>(binding.root) {
    override fun bindItem(item: MenuModuleItem) {
        binding.loadingImage.setImageWithCallbacks(
            imageName = item.imageUrl,
            imageType = item.imageType?.toArkImageType() ?: ArkAnimationImageView.ImageType.STATIC
        )
        binding.viewModel = item

        binding.root.trackClick(
            listener = listener,
            landingUrl = item.landingUrl,
            trackingInfo = item.trackingInfo,
            amplitudeInfo = item.amplitudeInfo
        )
        // Applies the new item to the views at once rather than on the next frame, so a recycled
        // cell does not briefly show its previous item.
        binding.executePendingBindings()
    }
}
