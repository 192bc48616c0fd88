/*
 * Holds one time-sale product as an ArkItem list entry: title styling, product text, prices, end
 * time, colours, a sold-out flag and optional tracking data.
 */
package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy

import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.module.AmplitudeInfoItem
import kr.co.talvorix.data.module.TrackingInfoItem

/**
 * Prices, discount rate, end time and colours are stored as strings, and this class does no
 * parsing of them. Both tracking fields default to null, so callers may omit them.
 */
@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class TimeSaleItemV2Data(
    val titleType: ContentKind,
    val title: String,
    val titleImageUrl: String,
    val description: String,
    val imageUrl: String,
    val brand: String,
    val name: String,
    val landingUrl: String,
    val normalPrice: String,
    val sellPrice: String,
    val discountRate: String,
    val endTime: String,
    val timeTextColor: String,
    val backgroundColor: String,
    val isSoldOut: Boolean,
    val trackingInfo: TrackingInfoItem? = null,
    val amplitudeInfo: AmplitudeInfoItem? = null,
) : ArkItem<TimeSaleItemV2Data>
