/*
 * Non-parcelable heading row in the filter list. It implements SelectableFilterItem, with
 * isSelected defaulting to false and filter to null.
 */
package kr.co.talvorix.ui.filter_bottom_sheet.data.model

import androidx.compose.runtime.internal.StabilityInferred
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.module.FilterType
import kr.co.talvorix.data.module.SelectableFilter

@StabilityInferred(parameters = 1)
data class NormalTitleItem(
    override val title: String,
    val height: Int,
    override val filterType: FilterType,
    override val isSelected: Boolean = false,
    override val filter: String? = null
): ArkItem<NormalTitleItem>, SelectableFilterItem {

    override fun withSelected(isSelected: Boolean): SelectableFilter = copy(isSelected = isSelected)

    /**
     * Identity is the title plus the height. filterType, isSelected and filter play no part in it.
     */
    override fun isItemTheSame(target: NormalTitleItem): Boolean {
        return title == target.title && height == target.height
    }
}
