/*
 * Holds one brand entry: its title, brand code, landing URL and a mutable favorite flag, plus
 * tracking and amplitude data that default to null.
 */
package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.module.AmplitudeInfoItem
import kr.co.talvorix.data.module.TrackingInfoItem

@NamingStrategy(NameCase.LOWER_CAMEL)
data class BrandNameData(
    var title: String,
    var brandCode: String,
    var landingUrl: String,
    var isFavoriteBrand: Boolean,
    var trackingInfo : TrackingInfoItem? = null,
    var amplitudeInfo : AmplitudeInfoItem? = null
) :
    ArkItem<BrandNameData> {
}
