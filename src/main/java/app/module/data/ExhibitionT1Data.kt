/*
 * Describes an exhibition block: a main image with title, subtitle and optional font color, plus a
 * list of simple items and optional tracking data.
 */
package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.module.AmplitudeInfoItem
import kr.co.talvorix.data.module.TrackingInfoItem

/**
 * Generated equality compares the items list element by element, so two instances with equal lists
 * match.
 */
@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class ExhibitionT1Data(
    val mainImg: String,
    val landingUrl: String,
    val title: String,
    val subTitle: String,
    val fontColor: String?,
    val items: List<SimpleItemData>,
    val trackingInfo: TrackingInfoItem?,
    val amplitudeInfo: AmplitudeInfoItem?,
) : ArkItem<ExhibitionT1Data>
