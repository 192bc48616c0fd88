/*
 * Configures a tracking hub for a possibly null button by registering lazy Firebase and Amplitude
 * providers that read the button's data only when called.
 */
package kr.co.talvorix.ui.module_compose.cpp_module

import kr.co.talvorix.common.tracking.TrackingHub
import app.module.data.ButtonData

class TrackingConfigLambda(private val button: ButtonData?) : (TrackingHub) -> Unit {
    override fun invoke(tracking: TrackingHub) {
        tracking.configureFirebaseLazy(
            TrackingInfoLambda(button)
        )
        tracking.configureAmplitude(
            AmplitudeInfoLambda(button)
        )
    }
}
