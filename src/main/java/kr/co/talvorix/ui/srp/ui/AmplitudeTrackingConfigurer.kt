/*
 * When invoked with a TrackingHub, hands it an AmplitudeInfoSupplier built from the stored item,
 * so the hub reads that item on demand.
 */
package kr.co.talvorix.ui.srp.ui

import kr.co.talvorix.common.tracking.TrackingHub
import kr.co.talvorix.data.module.AmplitudeInfoItem

internal class AmplitudeTrackingConfigurer(val item: AmplitudeInfoItem) : (TrackingHub) -> Unit {
    override operator fun invoke(hub: TrackingHub) {
        hub.configureAmplitude(AmplitudeInfoSupplier(item))
    }
}
