package kr.co.talvorix.ui.filter_bottom_sheet.ui

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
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
}
