/*
 * Immutable list item carrying an optional list of category entries, compared by value through
 * data-class equality.
 */
package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class CategoryNavigatorV2Data(
    val categoryList: List<CategoryContentData>?,
) : ArkItem<CategoryNavigatorV2Data>
