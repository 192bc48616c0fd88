/*
 * One ranked trending keyword with its landing URL and nullable tracking data; unlike
 * RecommendKeywordItem, its fields are read-only and the Amplitude field is amplitudeInfoItem.
 */
package app.keyword

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.module.AmplitudeInfoItem
import kr.co.talvorix.data.module.TrackingInfoItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class TrendKeywordItem (
    val rank: Int,
    val keyword: String,
    val landingUrl: String,
    val trackingInfo: TrackingInfoItem?,
    val amplitudeInfoItem: AmplitudeInfoItem?
) : ArkItem<TrendKeywordItem>
