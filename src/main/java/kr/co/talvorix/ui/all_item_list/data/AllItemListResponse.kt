/*
 * Holds the API's module list and header, and returns the module list unchanged through getItems.
 */
package kr.co.talvorix.ui.all_item_list.data

import app.diff.ModuleItem
import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.data.module.ItemListSource

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class AllItemListResponse(
    var moduleList: List<ModuleItem>,
    var header: AllItemListHeaderModel
) : ItemListSource {
    override fun getItems(): List<ModuleItem> {
        return moduleList
    }
}
