/*
 * Describes one product card with its prices, discount and sold-out state, and supplies the checks
 * for item identity and for equal contents.
 */
package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.module.AmplitudeInfoItem
import kr.co.talvorix.data.module.TrackingInfoItem

@NamingStrategy(NameCase.LOWER_CAMEL)
data class SimpleItemData(
    val imageUrl: String,
    val tagImgUrl: String?,
    val brand: String,
    val name: String,
    val sellPrice: String,
    val discountRate: String? = null,
    val normalPrice: String? = null,
    val category: Int? = null,
    val landingUrl: String,
    val isDisplayDiscountRate: Boolean?,
    var isSoldOut: Boolean?,
    val trackingInfo : TrackingInfoItem? = null,
    val amplitudeInfo : AmplitudeInfoItem? = null
) : ArkItem<SimpleItemData> {

    /**
     * True only when display is not turned off and the rate is present and not "0": a null flag
     * with "15" gives true, while "0" or a false flag gives false.
     */
    fun hasDiscountRate() = (isDisplayDiscountRate == null || isDisplayDiscountRate) && (discountRate != null && discountRate != "0")

    /**
     * Only five display fields are compared, so a change in isSoldOut alone still counts as the
     * same contents.
     */
    override fun areContentsTheSame(target: SimpleItemData): Boolean {
        return imageUrl == target.imageUrl
            && sellPrice == target.sellPrice
            && discountRate == target.discountRate
            && normalPrice == target.normalPrice
            && name == target.name

    }

    /**
     * Identity rests on landingUrl alone, so two items with the same URL count as one item.
     */
    override fun isItemTheSame(target: SimpleItemData): Boolean = landingUrl == target.landingUrl
}
