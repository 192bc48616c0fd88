/*
 * Holds a brand tab's title and landing URL with a category list that may mix any item types, plus
 * optional tracking and Amplitude info that default to null.
 */
package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.module.AmplitudeInfoItem
import kr.co.talvorix.data.module.TrackingInfoItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class ConvertedBrandTabModuleData(
    val title: String,
    val landingUrl: String,
    val categoryList: List<ArkItem<*>>,
    val trackingInfo: TrackingInfoItem? = null,
    val amplitudeInfo: AmplitudeInfoItem? = null
) : ArkItem<ConvertedBrandTabModuleData>
