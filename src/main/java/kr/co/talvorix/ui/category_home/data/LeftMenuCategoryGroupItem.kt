/*
 * Describes one left-menu category group entry and supplies the identity and content checks that
 * its list item contract uses.
 */
package kr.co.talvorix.ui.category_home.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.module.AmplitudeInfoItem
import kr.co.talvorix.data.module.TrackingInfoItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class LeftMenuCategoryGroupItem(
    val title: String,
    val categoryKey: String,
    val flag: Boolean,
    val trackingInfo: TrackingInfoItem?,
    val amplitudeInfo: AmplitudeInfoItem?,
) : ArkItem<LeftMenuCategoryGroupItem> {

    /**
     * Identity rests only on categoryKey, so two entries with key "a" match even when their titles
     * differ.
     */
    override fun isItemTheSame(target: LeftMenuCategoryGroupItem): Boolean {
        return this@LeftMenuCategoryGroupItem.categoryKey == target.categoryKey
    }

    /**
     * Compares only flag and title, so a change that touches only the tracking or amplitude info
     * does not count as a content change.
     */
    override fun areContentsTheSame(target: LeftMenuCategoryGroupItem): Boolean {
        return this@LeftMenuCategoryGroupItem.flag == target.flag && title == target.title
    }
}
