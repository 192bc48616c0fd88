/*
 * Describes one leaf row of a left-menu category section, pairing a second-level and a third-level
 * item, either of which may be null. sectionIndex, isSectionLast and hasSelectedSection place the
 * row within its section.
 */
package kr.co.talvorix.ui.category_home.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.module.AmplitudeInfoItem
import kr.co.talvorix.data.module.TrackingInfoItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class LeafCategory(
    val sectionIndex: Int,
    val isSectionLast: Boolean,
    val hasSelectedSection: Boolean,
    val second: LeftMenuCategoryItemL2?,
    val third: LeftMenuCategoryItemL3?,
    val trackingInfo: TrackingInfoItem?,
    val amplitudeInfo: AmplitudeInfoItem?,
) : ArkItem<LeafCategory>
