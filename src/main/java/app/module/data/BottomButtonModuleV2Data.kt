/*
 * Describes a bottom button variant with a title, background color, nullable landing URL and
 * optional tracking items, extending BaseModuleItem instead of implementing ArkItem.
 */
package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.data.module.AmplitudeInfoItem
import kr.co.talvorix.data.module.BaseModuleItem
import kr.co.talvorix.data.module.TrackingInfoItem

@NamingStrategy(
    strategy = NameCase.LOWER_CAMEL
)
/**
 * Unlike the tracking fields, landingUrl has no default, so every constructor call must pass it,
 * even as null.
 */
data class BottomButtonModuleV2Data(
    val title: String,
    val backgroundColor: String,
    val landingUrl: String?,
    val trackingInfo: TrackingInfoItem? = null,
    val amplitudeInfo: AmplitudeInfoItem? = null,
) : BaseModuleItem<BottomButtonModuleV2Data>()
