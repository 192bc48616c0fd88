/*
 * Configures a TrackingHub for a brand thumbnail; only Firebase is set, through a supplier of the
 * thumbnail tracking info.
 */
package kr.co.talvorix.ui.module_compose.brand_pick_module

import kr.co.talvorix.common.tracking.TrackingHub
import kr.co.talvorix.data.module.BrandPickV2Brand

internal class BrandPickPromoTrackingLambda(private val brand: BrandPickV2Brand) : (TrackingHub) -> Unit {
    override fun invoke(tracking: TrackingHub) {
        tracking.configureFirebaseLazy(BrandPickPromoTrackingInfoLambda(brand))
    }
}
