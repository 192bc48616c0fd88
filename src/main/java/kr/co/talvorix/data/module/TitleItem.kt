/*
 * Holds a section title with its landing URL and a flag for whether the all button is exposed,
 * plus optional tracking and analytics.
 */
package kr.co.talvorix.data.module

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(NameCase.LOWER_CAMEL)
data class TitleItem(
    val isAllBtnExposed: Boolean,
    val landingUrl: String,
    val title: String,
    val trackingInfo: TrackingInfoItem?,
    val amplitudeInfo: AmplitudeInfoItem?
) : ArkItem<TitleItem>
