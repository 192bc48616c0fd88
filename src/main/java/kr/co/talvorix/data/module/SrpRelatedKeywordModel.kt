/*
 * One related keyword with its title and landing URL, plus tracking and amplitude info that are
 * optional and can be reassigned. equals and hashCode cover all four fields. The two overridden
 * hooks use narrower keys: title decides whether two entries are the same item, and landingUrl
 * decides whether their contents match.
 */
package kr.co.talvorix.data.module

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
class SrpRelatedKeywordModel(
    val title: String,
    val landingUrl: String,
    var trackingInfo: TrackingInfoItem? = null,
    var amplitudeInfo: AmplitudeInfoItem? = null
) : ArkItem<SrpRelatedKeywordModel> {

    @Suppress(
        "HashCodeUsesNonHashCodeProperty",
        "EqualsWithHashCodeExist"
    )
    override fun equals(
        other: Any?
    ): Boolean {
        if (this === other) return true
        if (other !is SrpRelatedKeywordModel) return false

        if (title != other.title) return false
        if (landingUrl != other.landingUrl) return false
        if (trackingInfo != other.trackingInfo) return false
        if (amplitudeInfo != other.amplitudeInfo) return false

        return true
    }

    @Suppress("NonBooleanPropertyPrefixedWithIs")
    override fun isItemTheSame(
        target: SrpRelatedKeywordModel
    ): Boolean {
        return this.title == target.title
    }

    override fun areContentsTheSame(
        target: SrpRelatedKeywordModel
    ): Boolean {
        // Compares only landingUrl, so two entries with the same title and URL but different
        // tracking info count as the same contents even though equals returns false.
        return this.landingUrl == target.landingUrl
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + landingUrl.hashCode()
        result = 31 * result + (trackingInfo?.hashCode() ?: 0)
        result = 31 * result + (amplitudeInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SRPRelatedKeywordModel(" +
                "title=$title, " +
                "landingUrl=$landingUrl, " +
                "trackingInfo=$trackingInfo, " +
                "amplitudeInfo=$amplitudeInfo)"
    }
}
