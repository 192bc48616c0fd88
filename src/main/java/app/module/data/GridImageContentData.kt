/*
 * Describes one grid image tile: its brand name, image type, image URL and landing URL, plus
 * tracking and amplitude data that default to null.
 */
package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.module.AmplitudeInfoItem
import kr.co.talvorix.data.module.TrackingInfoItem

@NamingStrategy(NameCase.LOWER_CAMEL)
data class GridImageContentData(
    var brandName: String,
    var imgType: String,
    var landingUrl: String,
    var imageUrl: String,
    var trackingInfo : TrackingInfoItem? = null,
    var amplitudeInfo : AmplitudeInfoItem? = null
) : ArkItem<GridImageContentData> {
}
