/*
 * Describes one menu entry as an ArkItem, with images, title, landing URL and optional tracking
 * and Amplitude info.
 */
package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import app.ui.model.ImageType
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.module.AmplitudeInfoItem
import kr.co.talvorix.data.module.TrackingInfoItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class MenuModuleItem(
    val imageUrl: String,
    val imageType: ImageType?,
    val landingUrl: String,
    val title: String,
    val newBadgeDisplayImgUrl: String,
    val trackingInfo: TrackingInfoItem? = null,
    val amplitudeInfo: AmplitudeInfoItem? = null,
) : ArkItem<MenuModuleItem> {
    /**
     * An entry counts as the same item when its image URL, title and badge image URL all match;
     * image type and tracking fields are not compared.
     */
    override fun isItemTheSame(target: MenuModuleItem): Boolean {
        return this.imageUrl == target.imageUrl &&
                this.title == target.title &&
                this.newBadgeDisplayImgUrl == target.newBadgeDisplayImgUrl
    }

    /**
     * Contents are compared by landing URL alone. For example, two entries with the same image,
     * title and badge but different landing URLs are the same item with changed contents.
     */
    override fun areContentsTheSame(target: MenuModuleItem): Boolean {
        return this.landingUrl == target.landingUrl
    }
}
