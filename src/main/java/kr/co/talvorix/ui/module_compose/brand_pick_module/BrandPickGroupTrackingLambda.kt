package kr.co.talvorix.ui.module_compose.brand_pick_module

import kr.co.talvorix.common.tracking.TrackingHub
import kr.co.talvorix.data.module.BrandPickItem

/**
 * Same Firebase plus Amplitude registration as the per-brand version, but for the whole group
 * item.
 */
internal class BrandPickGroupTrackingLambda(private val item: BrandPickItem) :
    (TrackingHub) -> Unit {
    override fun invoke(tracking: TrackingHub): Unit {
        tracking.configureFirebaseLazy(BrandPickGroupTrackingInfoLambda(item))
        tracking.configureAmplitude(BrandPickGroupAmplitudeInfoLambda(item))
        return Unit
    }
}
