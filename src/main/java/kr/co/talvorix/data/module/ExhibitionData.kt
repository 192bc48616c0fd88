/*
 * Holds an exhibition block as a mutable record: its item list, landing and main image URLs, and
 * optional trackingInfo and amplitudeInfo.
 */
package kr.co.talvorix.data.module

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class ExhibitionData(
    var items: MutableList<ExhibitionItem>,
    var landingUrl: String,
    var mainImg: String,
    var trackingInfo: TrackingInfoItem?,
    var amplitudeInfo: AmplitudeInfoItem?,
): ArkItem<ExhibitionData>
