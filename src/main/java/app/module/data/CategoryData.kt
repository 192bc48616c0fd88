/*
 * Describes one category entry for a list: a title, a selection flag, its content and optional
 * tracking and amplitude info.
 */
package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.module.AmplitudeInfoItem
import kr.co.talvorix.data.module.TrackingInfoItem

/**
 * Every property is nullable and mutable, but only the last two default to null, so the first
 * three must still be passed.
 */
@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class CategoryData(
    var title: String?,
    var isSelected: Boolean?,
    var contents: ContentData?,
    var trackingInfo: TrackingInfoItem? = null,
    var amplitudeInfo: AmplitudeInfoItem? = null
): ArkItem<CategoryData>
