/*
 * Holds the header title so that it can be shown as an ArkItem in the list.
 */
package kr.co.talvorix.ui.all_item_list.data

import kr.co.talvorix.arklibrary.arch.list.ArkItem
import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class AllItemListHeaderModel(
    var title: String
) : ArkItem<AllItemListHeaderModel>
