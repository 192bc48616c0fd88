/*
 * Describes one brand entry listed inside a DrawerMenuBrand or DrawerMenuMyBrand. The code, title,
 * landing URL and favorite flag are required, while the tracking and Amplitude data may be null.
 */
package kr.co.talvorix.ui.category_home.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.module.AmplitudeInfoItem
import kr.co.talvorix.data.module.TrackingInfoItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class DrawerMenuBrandItem(
    val brandCode: String,
    val title: String,
    val landingUrl: String,
    val isFavoriteBrand: Boolean,
    val trackingInfo: TrackingInfoItem?,
    val amplitudeInfo: AmplitudeInfoItem?,
) : ArkItem<DrawerMenuBrandItem>
