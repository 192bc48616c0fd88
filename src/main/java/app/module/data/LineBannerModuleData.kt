/*
 * Holds a line banner's background color, name and landing link plus optional tracking data as one
 * list item.
 */
package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.module.AmplitudeInfoItem
import kr.co.talvorix.data.module.TrackingInfoItem

/**
 * The three display fields are non-null; only the tracking fields default to null.
 */
@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class LineBannerModuleData (
    val backgroundColor: String,
    val bannerName: String,
    val landingUrl: String,
    val trackingInfo: TrackingInfoItem? = null,
    val amplitudeInfo: AmplitudeInfoItem? = null,
) : ArkItem<LineBannerModuleData> {

}
