/*
 * Holds one hot-deal product as mutable text fields plus optional tracking and amplitude records.
 * Prices, discount rate and end time stay as strings, so comparisons are textual. It is a plain
 * class, not a data class, so equals, hashCode and toString are written by hand over the same ten
 * fields. When a field is added, all three must be updated together or equality and hashing will
 * disagree.
 */
package kr.co.talvorix.data.module

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
class HotDealProductItem(
    var brand: String,
    var discountRate: String,
    var endTime: String,
    var imageUrl: String,
    var landingUrl: String,
    var name: String,
    var normalPrice: String,
    var sellPrice: String,
    var trackingInfo: TrackingInfoItem?,
    var amplitudeInfo: AmplitudeInfoItem?,
) : ArkItem<HotDealProductItem> {

    /**
     * Returns true on the same reference, false for any non-HotDealProductItem (the class is
     * final), then compares the ten fields in order; == also covers the two nullable records.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HotDealProductItem) return false
        if (brand != other.brand) return false
        if (discountRate != other.discountRate) return false
        if (endTime != other.endTime) return false
        if (imageUrl != other.imageUrl) return false
        if (landingUrl != other.landingUrl) return false
        if (name != other.name) return false
        if (normalPrice != other.normalPrice) return false
        if (sellPrice != other.sellPrice) return false
        if (trackingInfo != other.trackingInfo) return false
        if (amplitudeInfo != other.amplitudeInfo) return false
        return true
    }

    /**
     * Folds each field hash as result = 31 * result + hash, with null records adding 0; Int
     * overflow wraps silently. Every var takes part, so fields must not change while the item is a
     * key in a hash-based collection.
     */
    override fun hashCode(): Int {
        var result = brand.hashCode()
        result = 31 * result + discountRate.hashCode()
        result = 31 * result + endTime.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + landingUrl.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + normalPrice.hashCode()
        result = 31 * result + sellPrice.hashCode()
        result = 31 * result + (trackingInfo?.hashCode() ?: 0)
        result = 31 * result + (amplitudeInfo?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists all ten fields in declaration order, in the format a data class would print.
     */
    override fun toString(): String {
        return "HotDealProductItem(brand=$brand, discountRate=$discountRate, endTime=$endTime, imageUrl=$imageUrl, landingUrl=$landingUrl, name=$name, normalPrice=$normalPrice, sellPrice=$sellPrice, trackingInfo=$trackingInfo, amplitudeInfo=$amplitudeInfo)"
    }
}
