/*
 * Describes an exhibition block with a main image, title, subtitle and landing URL, and carries
 * its products as a nested SimpleItemData list.
 */
package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.module.AmplitudeInfoItem
import kr.co.talvorix.data.module.TrackingInfoItem

/**
 * The fontColor, trackingInfo and amplitudeInfo values may be omitted and then default to null.
 */
@NamingStrategy(NameCase.LOWER_CAMEL)
data class ExhibitionT3Data(
    val mainImg : String,
    val landingUrl: String,
    val title : String,
    val subTitle : String,
    val fontColor : String? = null,
    val items : List<SimpleItemData>,
    val trackingInfo : TrackingInfoItem? = null,
    val amplitudeInfo : AmplitudeInfoItem? = null
) : ArkItem<ExhibitionT3Data> {
}
