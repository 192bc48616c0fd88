/*
 * Immutable menu entry of image, title and landing address; the tracking fields default to null so
 * construction may omit them, and all five fields take part in data-class equality.
 */
package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.module.AmplitudeInfoItem
import kr.co.talvorix.data.module.TrackingInfoItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class MenuModuleItemV2Data(
    val imageUrl: String,
    val title: String,
    val landingUrl: String,
    val trackingInfo: TrackingInfoItem? = null,
    val amplitudeInfo: AmplitudeInfoItem? = null,
) : ArkItem<MenuModuleItemV2Data>
