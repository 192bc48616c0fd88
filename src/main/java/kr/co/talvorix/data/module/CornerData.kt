/*
 * Holds one corner entry: description, image URL, landing URL, title and optional tracking and
 * amplitude info; ModuleType maps the "Corner" type string here.
 */
package kr.co.talvorix.data.module

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class CornerData(
    val desc: String,
    val imageUrl: String,
    val landingUrl: String,
    val title: String,
    val trackingInfo: TrackingInfoItem?,
    val amplitudeInfo: AmplitudeInfoItem?,
) : ArkItem<CornerData>
