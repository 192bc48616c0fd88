/*
 * List item that holds filter titles and selected filters for a search result view, and tells the
 * list diff how to compare two versions. Identity depends only on srpType. Contents match only
 * when both filter lists agree, entry by entry and in order.
 */
package kr.co.talvorix.data.module

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.ui.srp.data.SrpType

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class SRPSelectedFilterListModel(
    val filterList: List<FilterTitleModel>?,
    var srpType: SrpType,
    var selectedFilterList: List<FilterInfo>
) : ArkItem<SRPSelectedFilterListModel> {

    private fun isSameFilterList(filterList: List<FilterTitleModel>?): Boolean {
        // Two null lists count as equal, and a null list never equals a non-null one.
        if (this.filterList == null) return filterList == null
        if (filterList == null || this.filterList.count() != filterList.count()) return false
        // Only label text and isSelected are compared, position by position, so a reordered list
        // differs. Each return false exits the whole method.
        return this.filterList.forEachIndexed { index, filterTitleModel ->
            if (filterTitleModel.label?.text != filterList[index].label?.text) return false
            if (filterTitleModel.isSelected != filterList[index].isSelected) return false
        }.let { true }
    }

    private fun isSameSelectedFilterList(target: List<FilterInfo>): Boolean {
        if (selectedFilterList.count() != target.count()) return false
        // Only the filter field of each entry is compared, in order.
        return selectedFilterList.forEachIndexed { index, filterInfo ->
            if (filterInfo.filter != target[index].filter) return false
        }.let { true }
    }

    override fun isItemTheSame(target: SRPSelectedFilterListModel): Boolean {
        return srpType == target.srpType
    }

    override fun areContentsTheSame(target: SRPSelectedFilterListModel): Boolean {
        return isSameFilterList(target.filterList) && isSameSelectedFilterList(target.selectedFilterList)
    }
}
