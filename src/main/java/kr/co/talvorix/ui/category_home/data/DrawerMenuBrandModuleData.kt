/*
 * Models the top-level brand module of the drawer: an optional title and landing URL, plus a
 * nullable list of DrawerMenuBrand categories, each holding its own brand items.
 */
package kr.co.talvorix.ui.category_home.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.module.AmplitudeInfoItem
import kr.co.talvorix.data.module.TrackingInfoItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class DrawerMenuBrandModuleData(
    val title: String?,
    val landingUrl: String?,
    val categoryList: List<DrawerMenuBrand>?,
    val trackingInfo: TrackingInfoItem?,
    val amplitudeInfo: AmplitudeInfoItem?,
) : ArkItem<DrawerMenuBrandModuleData>
