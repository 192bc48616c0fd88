/*
 * Binds one menu entry into a rounded image cell. The binding's setImage receives the whole item,
 * and taps on the root layout are tracked through the shared listener with the item's landing URL
 * and tracking data.
 */
package kr.co.talvorix.ui.module.menu_module.v2

import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackClick
import kr.co.talvorix.databinding.RoundImageBinding
import app.module.data.MenuModuleItemV2Data

internal class MenuBannerViewHolder(private val binding: RoundImageBinding, private val listener: UiEventListener): ArkViewHolder<MenuModuleItemV2Data>(binding.root) {

    override fun bindItem(item: MenuModuleItemV2Data) {
        binding.setImage(item)
        binding.rootLayout.trackClick(
            listener = listener,
            landingUrl = item.landingUrl,
            trackingInfo = item.trackingInfo,
            amplitudeInfo = item.amplitudeInfo
        )

        binding.executePendingBindings()
    }
}
