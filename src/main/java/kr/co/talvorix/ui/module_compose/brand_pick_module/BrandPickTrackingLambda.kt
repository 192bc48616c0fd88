/*
 * Configures a TrackingHub for a single brand, giving Firebase a tracking info supplier and
 * Amplitude an Amplitude info supplier, both built around that brand.
 */
package kr.co.talvorix.ui.module_compose.brand_pick_module

import kr.co.talvorix.common.tracking.TrackingHub
import kr.co.talvorix.data.module.BrandPickV2Brand

internal class BrandPickTrackingLambda(private val brand: BrandPickV2Brand) : (TrackingHub) -> Unit {
    override fun invoke(tracking: TrackingHub) {
        tracking.configureFirebaseLazy(BrandPickTrackingInfoLambda(brand))
        tracking.configureAmplitude(BrandPickAmplitudeInfoLambda(brand))
    }
}
