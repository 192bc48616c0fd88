/*
 * Function object returning the brand's thumbnail tracking info, not its main tracking info, or
 * null when absent.
 */
package kr.co.talvorix.ui.module_compose.brand_pick_module

import kr.co.talvorix.data.module.BrandPickV2Brand
import kr.co.talvorix.data.module.TrackingInfoItem

internal class BrandPickPromoTrackingInfoLambda(private val brand: BrandPickV2Brand) : () -> TrackingInfoItem? {
    override fun invoke(): TrackingInfoItem? = brand.thumbnailTrackingInfo
}
