/*
 * Holds nullable large, medium and small category lists for the "SearchCategoryNavigatorV2" type
 * as an ArkItem.
 */
package kr.co.talvorix.data.module

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class SearchCategoryNavigatorV2Model(
    val largeCategoryList: List<SRPCategoryNavigatorCategoryModel>?,
    val mediumCategoryList: List<SRPCategoryNavigatorCategoryModel>?,
    val smallCategoryList: List<SRPCategoryNavigatorCategoryModel>?,
) : ArkItem<SearchCategoryNavigatorV2Model> {
    /**
     * Returns true for any target, so any two instances count as the same item whatever their
     * lists contain.
     */
    override fun isItemTheSame(target: SearchCategoryNavigatorV2Model): Boolean = true
}
