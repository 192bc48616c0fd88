/*
 * Carries an exhibition block's image, landing URL, titles, optional font color, list of
 * SimpleItemData and nullable tracking items.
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
 * No property has a default, so every constructor call supplies all eight, passing null explicitly
 * where needed.
 */
data class ExhibitionT2Data(
    val mainImg: String,
    val landingUrl: String,
    val title: String,
    val subTitle: String,
    val fontColor: String?,
    val items: List<SimpleItemData>,
    val trackingInfo: TrackingInfoItem?,
    val amplitudeInfo: AmplitudeInfoItem?,
) : ArkItem<ExhibitionT2Data>
