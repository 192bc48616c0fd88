/*
 * Holds category titles and their item pages as one list item, with a mutable selected position
 * that defaults to 0.
 */
package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class ConvertedCategoryItemPageData(
    val categories: List<CategoryTitleData>,
    val items: List<SimpleItemPageData>,
    var selectedPosition: Int = 0
) : ArkItem<ConvertedCategoryItemPageData>
