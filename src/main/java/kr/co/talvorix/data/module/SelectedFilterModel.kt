/*
 * Represents an applied filter as a list item.
 */
package kr.co.talvorix.data.module

import kr.co.talvorix.arklibrary.arch.list.ArkItem

data class SelectedFilterModel(
    override val filterType: FilterType,
    override val title: String,
    override val filter: String?,
) : ArkItem<SelectedFilterModel>, FilterInfo {
    /**
     * Contents match when the filter strings are equal, and two nulls count as equal.
     */
    override fun areContentsTheSame(other: SelectedFilterModel): Boolean {
        return this.filter == other.filter
    }

    /**
     * Identity needs both title and filterType to match.
     */
    override fun isItemTheSame(other: SelectedFilterModel): Boolean {
        return this.title == other.title && this.filterType == other.filterType
    }
}
