/*
 * Describes one menu entry with an image, a landing URL, a title and a new flag, and sets its own
 * rules for list diffing.
 */
package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import app.ui.model.ImageType
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.module.AmplitudeInfoItem
import kr.co.talvorix.data.module.TrackingInfoItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class MenuModuleV3Item(
    val imageUrl: String,

    val imageType: ImageType?,

    val landingUrl: String,

    val title: String,

    val isNew: Boolean,

    val trackingInfo: TrackingInfoItem? = null,

    val amplitudeInfo: AmplitudeInfoItem? = null
) : ArkItem<MenuModuleV3Item> {

    override fun getItemKey(): String? = super.getItemKey()

    /**
     * Only landingUrl decides content equality, so two entries with the same landingUrl but
     * different titles count as unchanged.
     */
    override fun areContentsTheSame(item: MenuModuleV3Item): Boolean {
        return this.landingUrl == item.landingUrl
    }

    /**
     * Identity depends on imageUrl, title and isNew together, so an entry whose isNew flips from
     * false to true counts as a different item, not a changed one.
     */
    override fun isItemTheSame(item: MenuModuleV3Item): Boolean {
        return this.imageUrl == item.imageUrl &&
                this.title == item.title &&
                this.isNew == item.isNew
    }

    override fun getChangePayload(item: MenuModuleV3Item): Any? {
        return super.getChangePayload(item)
    }
}
