/*
 * Pairs the filtered list items with the optional header; either of them may be null.
 */
package kr.co.talvorix.ui.all_item_list.data

import kr.co.talvorix.arklibrary.arch.list.ArkItem
import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class AllItemListModel(
    val moduleList: List<ArkItem<*>>?,
    val header: AllItemListHeaderModel?
)
