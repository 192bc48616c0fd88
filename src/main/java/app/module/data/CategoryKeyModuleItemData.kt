/*
 * Describes one category key entry with a title, id, tracking and Amplitude info, and an optional
 * action for when it is selected.
 */
package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.module.AmplitudeInfoItem
import kr.co.talvorix.data.module.ModuleActionData
import kr.co.talvorix.data.module.TrackingInfoItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class CategoryKeyModuleItemData(
    val title: String?,
    val id: Int?,
    var isSelected: Boolean,
    val trackingInfo: TrackingInfoItem?,
    val amplitudeInfo: AmplitudeInfoItem?,
    val onSelectedAction: ModuleActionData?,
) : ArkItem<CategoryKeyModuleItemData>
