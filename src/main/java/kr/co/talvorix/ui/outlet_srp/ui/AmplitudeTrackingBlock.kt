/*
 * Wraps an AmplitudeInfoItem as a callback that, given a TrackingHub, configures Amplitude with a
 * provider returning that same item.
 */
package kr.co.talvorix.ui.outlet_srp.ui

import kr.co.talvorix.common.tracking.TrackingHub
import kr.co.talvorix.data.module.AmplitudeInfoItem

internal class AmplitudeTrackingBlock(private val item: AmplitudeInfoItem) :
    Function1<TrackingHub, Unit> {
    override fun invoke(trackingHub: TrackingHub) {
        trackingHub.configureAmplitude(AmplitudeItemProvider(item))
    }
}
