/*
 * Immutable product entry for a brand pick, typed as an ArkItem of itself.
 */
package kr.co.talvorix.data.module

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(NameCase.LOWER_CAMEL)
data class BrandPickV2Item(
    val title: String,
    val price: String,
    val discountRate: String?,
    val itemLandingUrl: String,
    val imageUrl: String,
    val isDisplayDiscountRate: Boolean?,
    val trackingInfo: TrackingInfoItem? = null,
    val amplitudeInfo: AmplitudeInfoItem? = null
) : ArkItem<BrandPickV2Item> {

    /**
     * A null flag counts as shown, and discountRate must be non-null and not "0"; for example,
     * flag null with rate "15" gives true.
     */
    fun hasDiscount(): Boolean = isDisplayDiscountRate.let {
        (it == null || it) && discountRate != null && discountRate != "0"
    }
}
