/*
 * Contract for a list extension that returns selections cleared, with an optional
 * reselectAllFilter flag.
 */
package kr.co.talvorix.ui.filter_bottom_sheet.data

import kr.co.talvorix.data.module.SelectableFilter

interface FilterSelection {
    fun List<SelectableFilter>.unselectAll(reselectAllFilter: Boolean = false): List<SelectableFilter>
}
