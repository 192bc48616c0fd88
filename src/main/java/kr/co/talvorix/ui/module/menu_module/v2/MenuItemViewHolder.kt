/*
 * Binds one menu entry into an animated-image cell. The image is loaded from the item's URL with
 * its declared type, and the item becomes the layout's view model. The root view reports taps
 * through the shared listener with the item's landing URL and tracking data.
 */
package kr.co.talvorix.ui.module.menu_module.v2

import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.widget.ui.ArkAnimationImageView
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackClick
import kr.co.talvorix.databinding.AnimationImageBinding3
import kr.co.talvorix.etc.extension.setImageWithCallbacks
import app.module.data.MenuModuleV3Item

internal class MenuItemViewHolder(private val binding: AnimationImageBinding3, private val listener: UiEventListener): ArkViewHolder<MenuModuleV3Item>(binding.root) {
    override fun bindItem(item: MenuModuleV3Item) {
        binding.animationImage.setImageWithCallbacks(
            imageName = item.imageUrl,
            imageType = item.imageType?.toArkImageType() ?: ArkAnimationImageView.ImageType.STATIC
        )
        binding.setViewModel(item)

        binding.root.trackClick(
            listener = listener,
            landingUrl = item.landingUrl,
            trackingInfo = item.trackingInfo,
            amplitudeInfo = item.amplitudeInfo
        )

        // Runs the pending bindings immediately, so a recycled cell shows the new item before it
        // is drawn.
        binding.executePendingBindings()
    }
}
