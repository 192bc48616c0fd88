/*
 * Holds one category title entry for an ArkItem-based list: an id, a title, image and API URLs, a
 * selection action and tracking data, plus a selection flag. Each diffing override here passes
 * straight to the ArkItem default.
 */
package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.module.AmplitudeInfoItem
import kr.co.talvorix.data.module.ModuleActionData
import kr.co.talvorix.data.module.TrackingInfoItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class CategoryTitleData(
    var isSelected: Boolean = false,
    val id: Int? = null,
    val title: String? = null,
    val imageUrl: String? = null,
    val apiUrl: String? = null,
    val onSelectedAction: ModuleActionData? = null,
    val trackingInfo: TrackingInfoItem? = null,
    val amplitudeInfo: AmplitudeInfoItem? = null,
) : ArkItem<CategoryTitleData> {

    override fun getItemKey(): String? = super.getItemKey()

    override fun areContentsTheSame(item: CategoryTitleData): Boolean {
        return super.areContentsTheSame(item)
    }

    override fun isItemTheSame(item: CategoryTitleData): Boolean {
        return super.isItemTheSame(item)
    }

    override fun getChangePayload(item: CategoryTitleData): Any? {
        return super.getChangePayload(item)
    }
}
