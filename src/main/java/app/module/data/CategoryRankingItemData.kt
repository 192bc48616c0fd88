/*
 * Mutable ranking entry for one category: an integer id, a title, its ranked items, and an
 * optional selection action and tracking data. Equality, hashing and text form are written by hand
 * over all six fields, so two instances with the same contents compare equal.
 */
package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.module.AmplitudeInfoItem
import kr.co.talvorix.data.module.ModuleActionData
import kr.co.talvorix.data.module.TrackingInfoItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
class CategoryRankingItemData : ArkItem<CategoryRankingItemData> {
    var id: Int = 0
    /**
     * Both lateinit fields must be set before equals, hashCode or toString run, since each reads
     * them and an unset one throws UninitializedPropertyAccessException.
     */
    lateinit var title: String
    lateinit var items: List<RankingItemData>
    var onSelectedAction: ModuleActionData? = null
    var trackingInfo: TrackingInfoItem? = null
    var amplitudeInfo: AmplitudeInfoItem? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryRankingItemData) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (items != other.items) return false
        if (onSelectedAction != other.onSelectedAction) return false
        if (trackingInfo != other.trackingInfo) return false
        if (amplitudeInfo != other.amplitudeInfo) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields in declaration order as result = 31 * result + fieldHash, with each
        // null optional field counting as 0.
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + items.hashCode()
        result = 31 * result + (onSelectedAction?.hashCode() ?: 0)
        result = 31 * result + (trackingInfo?.hashCode() ?: 0)
        result = 31 * result + (amplitudeInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CategoryRankingItemData(id=$id, title=$title, items=$items, onSelectedAction=$onSelectedAction, trackingInfo=$trackingInfo, amplitudeInfo=$amplitudeInfo)"
    }


}
