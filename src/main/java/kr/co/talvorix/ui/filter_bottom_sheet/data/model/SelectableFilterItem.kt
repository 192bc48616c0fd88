/*
 * Interface for filter sheet rows that adds nothing to SelectableFilter.
 */
package kr.co.talvorix.ui.filter_bottom_sheet.data.model

import kr.co.talvorix.data.module.SelectableFilter

interface SelectableFilterItem: SelectableFilter
