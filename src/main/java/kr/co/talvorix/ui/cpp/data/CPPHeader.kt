/*
 * Header data with a category name and optional category list, under a lower-camel naming
 * strategy.
 */
package kr.co.talvorix.ui.cpp.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class CPPHeader(
    val categoryName: String?,
    val categoryList: List<HeaderCategoryModel>?,
)
