/*
 * Holds one filter tab for a list: its filter type and key, whether it is selected, a color for
 * each state, an optional label and tracking data, with the title taken from the label.
 */
package kr.co.talvorix.data.module

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.common.ColorModel

@NamingStrategy(NameCase.LOWER_CAMEL)
data class FilterTitleModel(
    override val filterType: FilterType,
    override val filter: String,
    val isSelected: Boolean,
    val selected: ColorModel?,
    val deselected: ColorModel?,
    val label: FilterLabelModel?,
    val trackingInfo: TrackingInfoItem?,
    val amplitudeInfo: AmplitudeInfoItem?,
) : ArkItem<FilterTitleModel>, FilterInfo {
    // Falls back to an empty title when the label has no text.
    override val title: String = ""
        get() = label?.text ?: field
}
