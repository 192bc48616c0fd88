/*
 * Pairs left-menu category group entries with nested lists of first-level category items, all
 * wrapped as one list item.
 */
package kr.co.talvorix.ui.category_home.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class LeftMenuCategoryData(
    val categoryList: List<LeftMenuCategoryGroupItem>,
    val items: List<List<LeftMenuCategoryItemL1>>,
): ArkItem<LeftMenuCategoryData>
