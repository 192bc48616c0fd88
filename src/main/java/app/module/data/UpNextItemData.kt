/*
 * Carries one UpNext item as an ArkItem: numeric serial and item numbers, plus image URL, brand,
 * name, prices, discount rate, start time and alarm count, all held as strings.
 */
package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.module.AmplitudeInfoItem
import kr.co.talvorix.data.module.TrackingInfoItem

/**
 * trackingInfo and amplitudeInfo default to null, so constructor calls may omit them.
 */
@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class UpNextItemData(
    val hotdealSerialNo: Int,
    val itemNo: Int,
    val imageUrl: String,
    val brand: String,
    val name: String,
    val normalPrice: String,
    val sellPrice: String,
    val discountRate: String,
    val startTime: String,
    val alarmCount: String,
    val trackingInfo: TrackingInfoItem? = null,
    val amplitudeInfo: AmplitudeInfoItem? = null
) : ArkItem<UpNextItemData>
