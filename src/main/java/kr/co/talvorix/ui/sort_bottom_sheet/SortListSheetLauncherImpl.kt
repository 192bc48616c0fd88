/*
 * Opens SortBottomSheet2 as a child of the given fragment and passes the sort list and callback
 * string in its arguments bundle.
 */
package kr.co.talvorix.ui.sort_bottom_sheet

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kr.co.talvorix.arklibrary.util.extentions.getClassTag

class SortListSheetLauncherImpl: SortListSheetLauncher {
    override fun showSortList(fragment: Fragment, sortList: List<*>?, webCallback: String?) {

        // A null or empty list opens nothing, so the sheet never appears without options.
        if (sortList == null || sortList.isEmpty()) return
        // Only one sort sheet at a time
        if (fragment.childFragmentManager.fragments.any {
                it is SortBottomSheet2
            }) return

        SortBottomSheet2().apply {
            arguments = bundleOf(
                "SORT_LIST" to sortList,
                "WEB_CALLBACK" to webCallback,
            )
        }.show(fragment.childFragmentManager, this.getClassTag())
    }
}
