/*
 * Binds one brand entry into a grid cell: the item goes to the layout's data variable, and the
 * whole root layout becomes the click target, passing the landing URL plus tracking and amplitude
 * data to trackLandingClick.
 */
package kr.co.talvorix.ui.module.brand_tab_module

import app.module.data.BrandNameData
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackLandingClick
import kr.co.talvorix.databinding.CategoryHeaderBinding

class BrandItemViewHolder(
    private val binding: CategoryHeaderBinding,
    private val listener: UiEventListener
) : ArkViewHolder<BrandNameData>(binding.root) {
    override fun bindItem(item: BrandNameData) {
        binding.run {
            data = item
            rootLayout.trackLandingClick(
                listener = listener,
                landingUrl = item.landingUrl,
                trackingData = item.trackingInfo,
                amplitudeData = item.amplitudeInfo
            )
            executePendingBindings()
        }
    }
}
