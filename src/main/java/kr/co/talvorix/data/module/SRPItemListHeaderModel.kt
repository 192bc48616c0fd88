/*
 * Carries a list header's title with an optional filter and sort list, while tracking and
 * analytics default to null when omitted.
 */
package kr.co.talvorix.data.module

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(NameCase.LOWER_CAMEL)
data class SRPItemListHeaderModel(
    val title: String,
    val filter: FilterTitleModel?,
    val sortList: List<SRPItemListHeaderSortModel>?,
    val trackingInfo: TrackingInfoItem? = null,
    val amplitudeInfo: AmplitudeInfoItem? = null,
) : ArkItem<SRPItemListHeaderModel>
