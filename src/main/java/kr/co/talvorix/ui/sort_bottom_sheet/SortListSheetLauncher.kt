/*
 * Contract for opening a sort-option sheet hosted by a fragment.
 */
package kr.co.talvorix.ui.sort_bottom_sheet

import androidx.fragment.app.Fragment

interface SortListSheetLauncher {
    fun showSortList(fragment: Fragment, sortList: List<*>?, webCallback: String? = null)
}
