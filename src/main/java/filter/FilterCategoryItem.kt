/*
 * Holds one filter category row with its title, optional tracking info, filter type and two
 * mutable selection flags, and overrides no ArkItem methods.
 */
package filter

import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.module.FilterType
import kr.co.talvorix.data.module.TrackingInfoItem

public data class FilterCategoryItem(
    val title: String,
    val trackingInfo: TrackingInfoItem?,
    var isSelected: Boolean,
    var isSelectItem: Boolean,
    val filterType: FilterType
) : ArkItem<FilterCategoryItem>
