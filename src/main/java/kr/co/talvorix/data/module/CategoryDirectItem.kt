/*
 * Mutable list item carrying image and landing URLs, a title, a badge image URL and optional
 * tracking objects.
 */
package kr.co.talvorix.data.module

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class CategoryDirectItem(
    var imageUrl: String,
    var landingUrl: String,
    var title: String,
    var newBadgeDisplayImgUrl: String,
    var trackingInfo: TrackingInfoItem?,
    var amplitudeInfo: AmplitudeInfoItem?
) : ArkItem<CategoryDirectItem>
