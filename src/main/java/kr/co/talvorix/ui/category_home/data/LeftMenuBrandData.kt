/*
 * Holds the brand part of a left menu as one list item: a landing URL, category entries, nested
 * rows of brand items, and tracking and amplitude info that may be null.
 */
package kr.co.talvorix.ui.category_home.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.module.AmplitudeInfoItem
import kr.co.talvorix.data.module.StringAndFlagItem
import kr.co.talvorix.data.module.TrackingInfoItem

/**
 * The annotation sets lower camel naming; nothing here checks that categoryList and items line up
 * in size.
 */
@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class LeftMenuBrandData(
    val landingUrl: String,
    val categoryList: List<StringAndFlagItem>,
    val items: List<List<DrawerMenuBrandItem>>,
    val trackingInfo: TrackingInfoItem?,
    val amplitudeInfo: AmplitudeInfoItem?,
) : ArkItem<LeftMenuBrandData>
