/*
 * Represents one product entry for a list, with brand, price, discount, image, landing link and
 * tracking data. Since every setter is private, values come only from the constructor. Equality
 * and hashing use all eight properties, but diffing identifies an item by landing URL and compares
 * only image, price and name as content.
 */
package kr.co.talvorix.data.module

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(NameCase.LOWER_CAMEL)
class JalriNiaItem(
    brand: String,
    discountRate: String?,
    imageUrl: String,
    landingUrl: String,
    name: String,
    sellPrice: String,
    trackingInfo: TrackingInfoItem?,
    amplitudeInfo: AmplitudeInfoItem?,
) : ArkItem<JalriNiaItem> {
    var brand: String = brand
        private set

    var discountRate: String? = discountRate
        private set

    var imageUrl: String = imageUrl
        private set

    var landingUrl: String = landingUrl
        private set

    var name: String = name
        private set

    var sellPrice: String = sellPrice
        private set

    var trackingInfo: TrackingInfoItem? = trackingInfo
        private set

    var amplitudeInfo: AmplitudeInfoItem? = amplitudeInfo
        private set

    /**
     * Compares the same eight properties that hashCode combines, so equal items always produce
     * equal hashes, as hash-based collections require.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JalriNiaItem) return false

        if (brand != other.brand) return false
        if (discountRate != other.discountRate) return false
        if (imageUrl != other.imageUrl) return false
        if (landingUrl != other.landingUrl) return false
        if (name != other.name) return false
        if (sellPrice != other.sellPrice) return false
        if (trackingInfo != other.trackingInfo) return false
        if (amplitudeInfo != other.amplitudeInfo) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the usual multiply-by-31 accumulation, and a null property adds 0, so two items
        // that both lack a discount rate still hash alike.
        var result = brand.hashCode()
        result = 31 * result + (discountRate?.hashCode() ?: 0)
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + landingUrl.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + sellPrice.hashCode()
        result = 31 * result + (trackingInfo?.hashCode() ?: 0)
        result = 31 * result + (amplitudeInfo?.hashCode() ?: 0)
        return result
    }

    /**
     * Two entries count as the same item whenever their landing URLs match, whatever else differs.
     */
    override fun isItemTheSame(other: JalriNiaItem): Boolean = landingUrl == other.landingUrl

    /**
     * A change limited to brand, discount rate or tracking data is reported as unchanged content.
     */
    override fun areContentsTheSame(other: JalriNiaItem): Boolean {
        return imageUrl == other.imageUrl && sellPrice == other.sellPrice && name == other.name
    }

    override fun toString(): String {
        return "JalriNiaItem(brand=$brand, discountRate=$discountRate, imageUrl=$imageUrl, " +
                "landingUrl=$landingUrl, name=$name, sellPrice=$sellPrice, trackingInfo=$trackingInfo, " +
                "amplitudeInfo=$amplitudeInfo)"
    }
}
