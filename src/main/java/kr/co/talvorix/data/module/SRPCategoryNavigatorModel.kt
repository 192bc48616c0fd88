/*
 * Holds the category tab list as one ArkItem with custom comparisons.
 */
package kr.co.talvorix.data.module

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class SRPCategoryNavigatorModel(
    val categoryList: List<SRPCategoryNavigatorCategoryModel>
) : ArkItem<SRPCategoryNavigatorModel> {
    /**
     * Same item whenever both lists have equal length.
     */
    override fun isItemTheSame(target: SRPCategoryNavigatorModel) =
        categoryList.size == target.categoryList.size

    /**
     * Matches when no index differs in title or isSelected; other fields are ignored.
     */
    override fun areContentsTheSame(target: SRPCategoryNavigatorModel) =
        categoryList.filterIndexed { index, current ->
            current.title != target.categoryList[index].title || current.isSelected != target.categoryList[index].isSelected
        }.isEmpty()
}
