/*
 * Groups brand category rows into one list item for diffing and compares the rows pairwise by
 * position.
 */
package filter

import kr.co.talvorix.arklibrary.arch.list.ArkItem

public data class BrandCategoryItemList(
    val items: List<BrandCategoryItem>
) : ArkItem<BrandCategoryItemList> {
    /**
     * Each row is checked against the target row at the same index by title and selection, and the
     * first mismatch returns false.
     */
    override fun areContentsTheSame(target: BrandCategoryItemList): Boolean {
        // 리스트의 아이템이 내용이 다를 경우 false를 반환한다
        items.forEachIndexed { index, brandCategoryItem ->
            if (target.items[index].title != brandCategoryItem.title ||
                target.items[index].isSelected != brandCategoryItem.isSelected) {
                return false
            }
        }
        return true
    }

    override fun isItemTheSame(target: BrandCategoryItemList): Boolean {
        return this.items.size == target.items.size
    }
}
