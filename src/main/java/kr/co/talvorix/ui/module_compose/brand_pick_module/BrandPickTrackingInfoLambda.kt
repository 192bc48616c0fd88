/*
 * Function object returning the brand's main tracking info on each call, or null when absent.
 */
package kr.co.talvorix.ui.module_compose.brand_pick_module

import kr.co.talvorix.data.module.BrandPickV2Brand
import kr.co.talvorix.data.module.TrackingInfoItem

internal class BrandPickTrackingInfoLambda(private val brand: BrandPickV2Brand) : () -> TrackingInfoItem? {
    override fun invoke(): TrackingInfoItem? = brand.trackingInfo
}
