/*
 * Holds the sort list shown by the bottom sheet; a null value makes the observer submit nothing.
 */
package kr.co.talvorix.ui.sort_bottom_sheet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kr.co.talvorix.arklibrary.arch.list.ArkItem

class SortBottomSheetViewModel @Inject constructor() :
    ViewModel() {

    val items = MutableLiveData<List<ArkItem<*>>?>()
}
