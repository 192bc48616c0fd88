/*
 * Holds a bottom button's required landing URL and background color, plus optional tracking and
 * amplitude items that default to null.
 */
package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.module.AmplitudeInfoItem
import kr.co.talvorix.data.module.TrackingInfoItem

@NamingStrategy(
    strategy = NameCase.LOWER_CAMEL
)
/**
 * Data class equality, hashing and copy cover all four constructor properties, including the
 * nullable ones.
 */
data class BottomButtonModuleData(
    val landingUrl: String,
    val backgroundColor: String,
    val trackingInfo: TrackingInfoItem? = null,
    val amplitudeInfo: AmplitudeInfoItem? = null,
) : ArkItem<BottomButtonModuleData>
