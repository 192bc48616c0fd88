/*
 * Function object that takes a TrackingHub, gives it the tracking and Amplitude items as lambdas,
 * and registers callback as its vibrating click action.
 */
package kr.co.talvorix.common.ui.listener

import kr.co.talvorix.common.tracking.TrackingHub
import kr.co.talvorix.data.module.AmplitudeInfoItem
import kr.co.talvorix.data.module.TrackingInfoItem

private class AmplitudeTrackingAction protected constructor() : (TrackingHub) -> Unit {

    var trackingItem: TrackingInfoItem? = null
    var amplitudeItem: AmplitudeInfoItem? = null
    lateinit var callback: () -> Unit

    override fun invoke(trackingHub: TrackingHub) {
        trackingHub.configureFirebaseLazy { trackingItem }
        trackingHub.configureAmplitude { amplitudeItem }
        // callback is copied when invoke runs, so it must be assigned before then or lateinit
        // throws; the two lambdas above read their fields only when the hub calls them.
        val action = callback
        trackingHub.setClickListenerWithVibration { action() }
    }

}
