/*
 * Plain mutable fields for filter state, all null until assigned; without LiveData, readers see
 * whatever was last written and are not notified of changes.
 */
package kr.co.talvorix.ui.filter_bottom_sheet.ui

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kr.co.talvorix.data.module.FilterType
import kr.co.talvorix.data.module.SearchFilter

@HiltViewModel
class FilterSharedViewModel @Inject constructor() : ViewModel() {
    var filter: SearchFilter? = null
    var selectedTags: List<*>? = null
    var filterType: FilterType? = null
    var selectedOptions: List<*>? = null
}
