/*
 * Holds one category page's data as an ArkItem: a nullable category list, optional tracking and
 * Amplitude info, and a mutable selected index that starts at 0.
 */
package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.module.AmplitudeInfoItem
import kr.co.talvorix.data.module.TrackingInfoItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class CategoryItemPageModuleV2Data(
    var categories: List<CategoryData>?,
    var trackingInfo: TrackingInfoItem? = null,
    var amplitudeInfo: AmplitudeInfoItem? = null,
    var selectedIndex: Int = 0
) : ArkItem<CategoryItemPageModuleV2Data>
