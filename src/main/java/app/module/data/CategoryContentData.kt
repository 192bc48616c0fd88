/*
 * Holds one category entry and compares entries for the list library: identity by landing link,
 * contents by image, title and link.
 */
package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.module.AmplitudeInfoItem
import kr.co.talvorix.data.module.TrackingInfoItem

/**
 * 카테고리 요소
 */

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class CategoryContentData(
    var title : String?,
    var imageUrl : String?,
    var landingUrl: String?,
    var trackingInfo: TrackingInfoItem? = null,
    var amplitudeInfo: AmplitudeInfoItem? = null
) : ArkItem<CategoryContentData> {

    /**
     * Tracking and amplitude info are ignored, so entries differing only there count as equal.
     */
    override fun areContentsTheSame(target: CategoryContentData): Boolean {
        return target.imageUrl == imageUrl && target.title == title && target.landingUrl == landingUrl
    }

    /**
     * Kotlin == makes two null landingUrl values match as the same item.
     */
    override fun isItemTheSame(target: CategoryContentData): Boolean {
        return target.landingUrl == landingUrl
    }
}
