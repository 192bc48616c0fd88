/*
 * Describes one brand tab content page: title, category key, landing URL, brand pages, an optional
 * empty-state item and tracking data.
 */
package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.module.AmplitudeInfoItem
import kr.co.talvorix.data.module.TrackingInfoItem

/**
 * Changing pageItems or isSelected after construction changes the generated equals and hashCode,
 * since both are constructor properties.
 */
@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class BrandTabModuleNameContentPageData(
    val title: String,
    val categoryKey: String,
    val landingUrl: String,
    var pageItems: List<BrandNamePageData>,
    val emptyItem: ArkItem<*>? = null,
    var isSelected: Boolean = false,
    val trackingInfo: TrackingInfoItem? = null,
    val amplitudeInfo: AmplitudeInfoItem? = null,
) : ArkItem<BrandTabModuleNameContentPageData>
