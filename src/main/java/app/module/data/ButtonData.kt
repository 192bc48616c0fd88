/*
 * Carries a button's title and landing URL, both nullable, plus optional tracking and amplitude
 * info; every property can be reassigned.
 */
package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.data.module.AmplitudeInfoItem
import kr.co.talvorix.data.module.TrackingInfoItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class ButtonData(
    var title: String?,
    var landingUrl: String?,
    var trackingInfo: TrackingInfoItem? = null,
    var amplitudeInfo: AmplitudeInfoItem? = null,
)
