/*
 * Describes one banner as an ArkItem: an image, a landing URL and optional tracking and Amplitude
 * info.
 */
package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.module.AmplitudeInfoItem
import kr.co.talvorix.data.module.TrackingInfoItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class SingleImageBannerData(
    val imageUrl: String,
    val landingUrl: String,
    val trackingInfo: TrackingInfoItem? = null,
    val amplitudeInfo: AmplitudeInfoItem? = null,
) : ArkItem<SingleImageBannerData> {

    /**
     * Identity depends only on the image URL, so two banners with the same image are treated as
     * the same item.
     */
    override fun isItemTheSame(target: SingleImageBannerData): Boolean {
        return imageUrl == target.imageUrl
    }

    /**
     * Contents are compared by landing URL alone. For example, a banner whose image stays the same
     * but whose landing URL changes is the same item with changed contents.
     */
    override fun areContentsTheSame(target: SingleImageBannerData): Boolean {
        return landingUrl == target.landingUrl
    }
}
