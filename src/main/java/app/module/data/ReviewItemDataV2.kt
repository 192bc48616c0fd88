/*
 * Holds one review entry with image, description, two landing URLs, integer star score, brand and
 * item name, plus three nullable tracking items defaulting to null.
 */
package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.module.AmplitudeInfoItem
import kr.co.talvorix.data.module.TrackingInfoItem

@NamingStrategy(
    strategy = NameCase.LOWER_CAMEL
)
/**
 * trackingInfo and productTrackingInfo share the TrackingInfoItem type, so one instance can carry
 * two independent values.
 */
data class ReviewItemDataV2(
    val imageUrl: String,
    val desc: String,
    val landingUrl: String,
    val itemLandingUrl: String,
    val starScore: Int,
    val brand: String,
    val itemName: String,
    val trackingInfo: TrackingInfoItem? = null,
    val amplitudeInfo: AmplitudeInfoItem? = null,
    val productTrackingInfo: TrackingInfoItem? = null,
) : ArkItem<ReviewItemDataV2>
