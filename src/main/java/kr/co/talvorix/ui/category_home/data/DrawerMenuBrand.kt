/*
 * Describes one brand category in the drawer menu: its title, key, nested DrawerMenuBrandItem
 * list, landing URL and tracking data, all nullable, plus a required isSelected flag.
 */
package kr.co.talvorix.ui.category_home.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.module.AmplitudeInfoItem
import kr.co.talvorix.data.module.TrackingInfoItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class DrawerMenuBrand(
    val title: String?,
    val categoryKey: String?,
    val items: List<DrawerMenuBrandItem>?,
    val isSelected: Boolean,
    val landingUrl: String?,
    val trackingInfo: TrackingInfoItem?,
    val amplitudeInfo: AmplitudeInfoItem?,
) : ArkItem<DrawerMenuBrand>
