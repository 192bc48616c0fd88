/*
 * Wraps an optional list of related keywords with optional tracking and amplitude info, and gives
 * the holder value equality over all three fields. hashCode combines the same three fields in the
 * same order, so the fields that equals compares are exactly the ones hashed.
 */
package kr.co.talvorix.data.module

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
class SrpRelatedKeywordListModel(
    val keywordList: List<SrpRelatedKeywordModel>?,
    val trackingInfo: TrackingInfoItem? = null,
    val amplitudeInfo: AmplitudeInfoItem? = null
) : ArkItem<SrpRelatedKeywordListModel> {

    @Suppress(
        "HashCodeUsesNonHashCodeProperty",
        "EqualsWithHashCodeExist"
    )
    override fun equals(
        other: Any?
    ): Boolean {
        if (this === other) return true
        if (other !is SrpRelatedKeywordListModel) return false

        // The checks run in declaration order and return false at the first field that differs.
        if (keywordList != other.keywordList) return false
        if (trackingInfo != other.trackingInfo) return false
        if (amplitudeInfo != other.amplitudeInfo) return false

        return true
    }

    override fun hashCode(): Int {
        // A null counts as 0, so with only keywordList set the result is 31 * 31 *
        // keywordList.hashCode(), wrapping on Int overflow.
        var result = keywordList?.hashCode() ?: 0
        result = 31 * result + (trackingInfo?.hashCode() ?: 0)
        result = 31 * result + (amplitudeInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SRPRelatedKeywordListModel(" +
                "keywordList=$keywordList, " +
                "trackingInfo=$trackingInfo, " +
                "amplitudeInfo=$amplitudeInfo)"
    }
}
