/*
 * Describes a drawer brand tab by its CategoryTab type, title, tracking data and a Boolean flag.
 */
package kr.co.talvorix.ui.category_home.data

import kr.co.talvorix.data.module.AmplitudeInfoItem
import kr.co.talvorix.data.module.TrackingInfoItem

data class DrawerMenuBrandTab(
    val type: CategoryTab?,
    val title: String?,
    val trackingInfo: TrackingInfoItem?,
    val amplitudeInfo: AmplitudeInfoItem?,
    val flag: Boolean,
)
