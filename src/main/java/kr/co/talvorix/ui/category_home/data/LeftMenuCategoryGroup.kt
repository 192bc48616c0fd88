/*
 * Wraps a list of category group entries as one list item, with no behavior of its own.
 */
package kr.co.talvorix.ui.category_home.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class LeftMenuCategoryGroup(
    val items: List<LeftMenuCategoryGroupItem>,
) : ArkItem<LeftMenuCategoryGroup>
