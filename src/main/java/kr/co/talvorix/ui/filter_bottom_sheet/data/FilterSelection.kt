package kr.co.talvorix.ui.filter_bottom_sheet.data

import kr.co.talvorix.ui.filter_bottom_sheet.data.model.SelectableFilterItem

interface FilterSelection {
    /**
     * As a member extension, this can only be called inside an implementing class.
     */
    fun List<SelectableFilterItem>.unselectAll(reselectAllFilter: Boolean = false): List<SelectableFilterItem>
}
