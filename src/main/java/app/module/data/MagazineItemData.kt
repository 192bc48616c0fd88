/*
 * Describes one magazine entry with five required text fields and optional tracking and amplitude
 * info.
 */
package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.module.AmplitudeInfoItem
import kr.co.talvorix.data.module.TrackingInfoItem

/**
 * All properties are read-only, so changes go through the generated copy().
 */
@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class MagazineItemData(
    val category: String,
    val desc: String,
    val imageUrl: String,
    val landingUrl: String,
    val title: String,
    val trackingInfo: TrackingInfoItem? = null,
    val amplitudeInfo: AmplitudeInfoItem? = null
): ArkItem<MagazineItemData>
