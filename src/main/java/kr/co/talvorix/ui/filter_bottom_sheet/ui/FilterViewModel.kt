package kr.co.talvorix.ui.filter_bottom_sheet.ui

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kr.co.talvorix.data.module.FilterInfo
import kr.co.talvorix.data.module.FilterType
import kr.co.talvorix.data.module.SearchFilter

/**
 * Holds no logic; every field starts null and must be null-checked by readers.
 */
@HiltViewModel
class FilterViewModel @Inject constructor() : ViewModel() {
    var searchFilter: SearchFilter? = null
    var filterItems: List<*>? = null
    var filterType: FilterType? = null
    var selectedItems: List<*>? = null

    // What the filter sheet reads: the filter as searched, the tab to open, the tabs' order and the filters applied.
    val searchedFilter: SearchFilter? get() = searchFilter
    val openFilterType: FilterType? get() = filterType
    val filterTypes: List<FilterType>? get() = filterItems?.filterIsInstance<FilterType>()
    val appliedFilters: List<FilterInfo>? get() = selectedItems?.filterIsInstance<FilterInfo>()
}
