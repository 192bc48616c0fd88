/*
 * Groups a title, a landing URL, an optional background and a list of SimpleItemData, along with
 * the isAllBtnExposed flag.
 */
package kr.co.talvorix.data.module

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import app.module.data.SimpleItemData

/**
 * Tracking and amplitude info default to null, so they can be left out, but then items, declared
 * after them, must be passed by name.
 */
@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class TitleAndSimpleItemListModuleData(
    val title: String,
    val isAllBtnExposed: Boolean,
    val landingUrl: String,
    val background: String?,
    val trackingInfo: TrackingInfoItem? = null,
    val amplitudeInfo: AmplitudeInfoItem? = null,
    val items: List<SimpleItemData>,
) : ArkItem<TitleAndSimpleItemListModuleData>
