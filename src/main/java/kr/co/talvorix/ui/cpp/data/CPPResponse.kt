/*
 * Response body pairing module items with an optional header; as an ItemListSource it hands its
 * modules out through getItems.
 */
package kr.co.talvorix.ui.cpp.data

import app.diff.ModuleItem
import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.data.module.ItemListSource

@NamingStrategy(strategy = NameCase.LOWER_CAMEL )
data class CPPResponse(
    val moduleList: List<ModuleItem>,
    val header: CPPHeader?,
): ItemListSource {

    override fun getItems(): List<ModuleItem>? {
        return moduleList
    }
}
