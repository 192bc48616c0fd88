/*
 * Holds one brand entry for BrandPickV2Data: its text, image and colour strings, the
 * BrandPickV2Item list, a landing URL, three optional tracking or amplitude records and a
 * selection flag.
 */
package kr.co.talvorix.data.module

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
internal data class BrandPickV2Brand(
    val brandName: String,
    val subTitle: String,
    val imageUrl: String,
    val thumbnailImageUrl: String,
    val backgroundColor: String,
    val items: List<BrandPickV2Item>,
    val landingUrl: String,
    val trackingInfo: TrackingInfoItem?,
    val amplitudeInfo: AmplitudeInfoItem?,
    val thumbnailTrackingInfo: TrackingInfoItem?,
    val isSelected: Boolean,
) : ArkItem<BrandPickV2Brand> {

}
