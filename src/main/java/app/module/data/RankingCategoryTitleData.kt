/*
 * Describes a selectable ranking category title with normal and selected image URLs and an API
 * URL; only isSelected can change after creation.
 */
package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.module.AmplitudeInfoItem
import kr.co.talvorix.data.module.TrackingInfoItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class RankingCategoryTitleData(
    var isSelected: Boolean = false,
    val id: Int? = null,
    val title: String,
    val categoryImageUrl: String,
    val categorySelectedImageUrl: String,
    val apiUrl: String,
    val trackingInfo: TrackingInfoItem? = null,
    val amplitudeInfo: AmplitudeInfoItem? = null
) : ArkItem<RankingCategoryTitleData> {

    override fun getChangePayload(target: RankingCategoryTitleData): Any? = null

    /**
     * Two entries are the same item when their titles match, even if their ids differ.
     */
    override fun isItemTheSame(target: RankingCategoryTitleData): Boolean {
        return title == target.title
    }

    /**
     * Contents are equal when the selection state matches, so differing URLs or ids alone never
     * count as a content change.
     */
    override fun areContentsTheSame(target: RankingCategoryTitleData): Boolean {
        return isSelected == target.isSelected
    }
}
