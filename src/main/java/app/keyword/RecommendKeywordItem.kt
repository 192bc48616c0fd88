/*
 * Recommended keyword entry holding the keyword text, its landing URL, and nullable tracking and
 * Amplitude data.
 */
package app.keyword

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.module.AmplitudeInfoItem
import kr.co.talvorix.data.module.TrackingInfoItem

/**
 * Every property is var, so reassigning one changes this item's data-class equals and hashCode.
 */
@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class RecommendKeywordItem (
    var keyword: String,
    var landingUrl: String,
    var trackingInfo: TrackingInfoItem?,
    var amplitudeInfo: AmplitudeInfoItem?
) : ArkItem<RecommendKeywordItem>
