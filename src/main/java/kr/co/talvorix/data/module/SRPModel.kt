/*
 * Bundles an optional header, a mutable list of mixed list items, an optional filter and a
 * reassignable nextApiUrl.
 */
package kr.co.talvorix.data.module

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(NameCase.LOWER_CAMEL)
data class SRPModel(
    val header: SRPHeaderModel?,
    val moduleList: MutableList<ArkItem<*>>,
    val filter: SearchFilter?,
    var nextApiUrl: String?,
    val trackingInfo: TrackingInfoItem? = null,
    val amplitudeInfo: AmplitudeInfoItem? = null
)
