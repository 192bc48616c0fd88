/*
 * One selectable header category with its landing URL and tracking data, usable as a list item;
 * isSelected is a var, so selection can be changed on the instance.
 */
package kr.co.talvorix.ui.cpp.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.module.AmplitudeInfoItem
import kr.co.talvorix.data.module.TrackingInfoItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class HeaderCategoryModel(
    val categoryName: String?,
    val landingUrl: String?,
    var isSelected: Boolean?,
    val trackingInfo: TrackingInfoItem?,
    val amplitudeInfo: AmplitudeInfoItem?,
) : ArkItem<HeaderCategoryModel> {
    /**
     * No-argument form leaves every field null.
     */
    constructor() : this(null, null, null, null, null)
}
