/*
 * Describes one drawer menu entry for lists that diff items through ArkItem. landingUrl identifies
 * the entry, while the image URL, title and badge URL decide whether its content has changed.
 */
package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import app.ui.model.ImageType
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.module.AmplitudeInfoItem
import kr.co.talvorix.data.module.TrackingInfoItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class DrawerMenuModuleItem(
        val imageUrl: String,
        val imageType: ImageType?,
        val landingUrl: String,
        val title: String,
        val newBadgeDisplayImgUrl: String,
        val trackingInfo: TrackingInfoItem? = null,
        val amplitudeInfo: AmplitudeInfoItem? = null
) : ArkItem<DrawerMenuModuleItem> {

    override fun isItemTheSame(target: DrawerMenuModuleItem): Boolean {
        return landingUrl == target.landingUrl
    }

    override fun areContentsTheSame(target: DrawerMenuModuleItem): Boolean {
        // imageType and the tracking fields are left out here, so a change to only those still
        // counts as the same content.
        return imageUrl == target.imageUrl && title == target.title && newBadgeDisplayImgUrl == target.newBadgeDisplayImgUrl
    }
}
