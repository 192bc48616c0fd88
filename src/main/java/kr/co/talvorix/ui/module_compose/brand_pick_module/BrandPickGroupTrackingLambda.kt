/*
 * Configures a TrackingHub for a whole brand-pick group, giving Firebase and Amplitude suppliers
 * built around the group item.
 */
package kr.co.talvorix.ui.module_compose.brand_pick_module

import kr.co.talvorix.common.tracking.TrackingHub
import kr.co.talvorix.data.module.BrandPickV2Item

internal class BrandPickGroupTrackingLambda(private val item: BrandPickV2Item) :
    (TrackingHub) -> Unit {
    override fun invoke(tracking: TrackingHub) {
        // Suppliers are passed instead of values, so the hub reads the item's info itself.
        tracking.configureFirebaseLazy(BrandPickGroupTrackingInfoLambda(item))
        tracking.configureAmplitude(BrandPickGroupAmplitudeInfoLambda(item))
    }
}
