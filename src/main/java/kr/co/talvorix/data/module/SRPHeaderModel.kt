/*
 * Carries a keyword, a category name and a brand name, plus a list of SRPHeaderCategoryModel
 * entries that may be null rather than empty.
 */
package kr.co.talvorix.data.module

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class SRPHeaderModel(
    val keyword: String,
    val categoryName: String,
    val categoryList: List<SRPHeaderCategoryModel>?,
    val brandName: String
) : ArkItem<SRPHeaderModel>
