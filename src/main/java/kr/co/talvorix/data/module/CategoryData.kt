/*
 * A data class, so equals and hashCode are generated from all four constructor properties,
 * including the mutable isFlag.
 */
package kr.co.talvorix.data.module

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class CategoryData(
    val title: String,
    var isFlag: Boolean,
    val trackingInfo: TrackingInfoItem?,
    val amplitudeInfo: AmplitudeInfoItem?

) : ArkItem<CategoryData> {
    override fun isItemTheSame(target: CategoryData): Boolean = title == target.title
    /**
     * Ignores title and both info objects, so only a change of isFlag counts as different content.
     */
    override fun areContentsTheSame(target: CategoryData): Boolean  = isFlag == target.isFlag
}
