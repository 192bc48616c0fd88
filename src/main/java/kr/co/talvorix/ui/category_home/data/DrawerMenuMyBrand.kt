/*
 * Groups DrawerMenuBrandItem entries under a title and category key. Unlike DrawerMenuBrand, it
 * has no selection flag or landing URL and implements no ArkItem.
 */
package kr.co.talvorix.ui.category_home.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.data.module.AmplitudeInfoItem
import kr.co.talvorix.data.module.TrackingInfoItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class DrawerMenuMyBrand(
    val title: String?,
    val categoryKey: String?,
    val items: List<DrawerMenuBrandItem>?,
    val trackingInfo: TrackingInfoItem?,
    val amplitudeInfo: AmplitudeInfoItem?,
)
