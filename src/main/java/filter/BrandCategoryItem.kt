package filter

import kr.co.talvorix.arklibrary.arch.list.ArkItem

/**
 * @param title 브랜드 카테고리명
 * @param isSelected 브랜드 카테고리 선택 여부
 */
public data class BrandCategoryItem(
    val title: String,
    var isSelected: Boolean
) : ArkItem<BrandCategoryItem> {
    /**
     * Title is the identity, and only the selection flag counts as content.
     */
    override fun areContentsTheSame(target: BrandCategoryItem): Boolean {
        return this.isSelected == target.isSelected
    }

    override fun isItemTheSame(target: BrandCategoryItem): Boolean {
        return this.title == target.title
    }
}
