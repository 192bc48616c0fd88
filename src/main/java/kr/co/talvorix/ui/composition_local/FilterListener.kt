/*
 * Callback contract to open, apply, clear and preview filter state.
 */
package kr.co.talvorix.ui.composition_local

import kr.co.talvorix.data.module.FilterInfo
import kr.co.talvorix.data.module.FilterType

interface FilterListener {
    /**
     * filterType may be omitted, since it defaults to null.
     */
    fun openFilterLayer(filterType: FilterType? = null)

    fun onFilterApplied(filterData: FilterInfo)

    fun onFilterCleared()

    fun onFilterPreview(filterData: FilterInfo)
}
