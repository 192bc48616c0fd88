/*
 * Holds one review entry: image, text, landing URL, integer star score, brand, background color
 * and optional tracking payloads.
 */
package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.module.AmplitudeInfoItem
import kr.co.talvorix.data.module.TrackingInfoItem

/**
 * backgroundColor is private, so code outside this class cannot read it, yet it still counts in
 * the generated equals, hashCode and toString.
 */
@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class ReviewItemData(
    val imageUrl: String,
    val desc: String,
    val landingUrl: String,
    val starScore: Int,
    private val backgroundColor: String,
    val brand: String,
    val trackingInfo: TrackingInfoItem?,
    val amplitudeInfo: AmplitudeInfoItem?,
): ArkItem<ReviewItemData>
