package filter

import kr.co.talvorix.arklibrary.arch.list.ArkItem

/**
 * Wraps filter category rows as one list item, and two lists count as the same item whenever their
 * sizes match.
 */
public data class FilterCategoryItemList(
    val items: List<FilterCategoryItem>
) : ArkItem<FilterCategoryItemList> {
    override fun isItemTheSame(target: FilterCategoryItemList): Boolean {
        return this.items.size == target.items.size
    }
}
