/*
 * Carries one ranked product as a list item, with prices, discount and rank held as strings. The
 * name and two of the prices may be null, and both tracking fields default to null.
 */
package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.module.AmplitudeInfoItem
import kr.co.talvorix.data.module.TrackingInfoItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class RankingItemData(
    val name: String?,
    val imageUrl: String,
    val brand: String,
    val sellPrice: String,
    val originalPrice: String?,
    val normalPrice: String?,
    val discountRate: String,
    val rank: String,
    val landingUrl: String,
    val trackingInfo: TrackingInfoItem? = null,
    val amplitudeInfo: AmplitudeInfoItem? = null,
) : ArkItem<RankingItemData>
