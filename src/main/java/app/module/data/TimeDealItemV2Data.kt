/*
 * Holds one time deal product with its image, brand, name, prices, discount, end time, count, sale
 * status and landing link.
 */
package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.module.AmplitudeInfoItem
import kr.co.talvorix.data.module.TrackingInfoItem

/**
 * Prices, discount rate and end time are plain strings, so any parsing or formatting happens where
 * they are used.
 */
@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class TimeDealItemV2Data(
    val imageUrl: String,
    val brand: String,
    val name: String,
    val sellPrice: String,
    val normalPrice: String,
    val discountRate: String,
    val endTime: String,
    val count: Int,
    val landingUrl: String,
    val saleStatus: Boolean,
    val timeAttackImgUrl: String,
    val trackingInfo: TrackingInfoItem? = null,
    val amplitudeInfo: AmplitudeInfoItem? = null
) : ArkItem<TimeDealItemV2Data>
