/*
 * Describes a time-sale product as a list item where every field is nullable, sold-out defaults to
 * false and tracking data defaults to null.
 */
package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.module.AmplitudeInfoItem
import kr.co.talvorix.data.module.TrackingInfoItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class TimeSaleItemData(
    val imageUrl: String?,
    val brand: String?,
    val name: String?,
    val landingUrl: String?,
    val count: Int?,
    val normalPrice: String?,
    val sellPrice: String?,
    val discountRate: String?,
    val endTime: String?,
    val isSoldOut: Boolean? = false,
    val trackingInfo: TrackingInfoItem? = null,
    val amplitudeInfo: AmplitudeInfoItem? = null,
) : ArkItem<TimeSaleItemData>{
    /**
     * Entries count as the same item when their landing URLs are equal, including when both are
     * null.
     */
    override fun isItemTheSame(target: TimeSaleItemData): Boolean {
        return target.landingUrl == landingUrl
    }

    /**
     * Only name, brand, sell price and image are compared, so a change in count, end time or
     * sold-out state alone reads as unchanged content.
     */
    override fun areContentsTheSame(target: TimeSaleItemData): Boolean {
        return target.name == this.name
            && target.brand == this.brand
            && target.sellPrice == this.sellPrice
            && target.imageUrl == this.imageUrl
    }
}
