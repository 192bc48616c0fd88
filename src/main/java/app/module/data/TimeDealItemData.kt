/*
 * Holds one time-deal product for a list: image, brand, name, prices and discount as text, an end
 * time string, a count, a sale flag, two image links and optional tracking data.
 */
package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.module.AmplitudeInfoItem
import kr.co.talvorix.data.module.TrackingInfoItem

/**
 * Both tracking fields default to null, so callers may leave them out.
 */
@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class TimeDealItemData(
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
    val timeIconImageUrl: String,
    val trackingInfo: TrackingInfoItem? = null,
    val amplitudeInfo: AmplitudeInfoItem? = null
) : ArkItem<TimeDealItemData> {

    /**
     * All four list callbacks hand this item to ArkItem rather than comparing fields
     * here.
     */
    override fun getItemKey(): String? {
        return super.getItemKey()
    }

    override fun isItemTheSame(other: TimeDealItemData): Boolean {
        return super.isItemTheSame(other)
    }

    /**
     * The generated data-class equals covers all fourteen constructor properties, so a different
     * count or saleStatus makes two instances unequal.
     */
    override fun areContentsTheSame(other: TimeDealItemData): Boolean {
        return super.areContentsTheSame(other)
    }

    override fun getChangePayload(other: TimeDealItemData): Any? {
        return super.getChangePayload(other)
    }
}
