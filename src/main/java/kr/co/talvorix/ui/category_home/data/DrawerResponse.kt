/*
 * Wraps the drawer payload of module items and header titles.
 */
package kr.co.talvorix.ui.category_home.data

import app.diff.ModuleItem
import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.data.module.ItemListSource

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class DrawerResponse(
    val moduleList: List<ModuleItem>,
    val header: DrawerHeaderData,
) : ItemListSource {
    /**
     * Returns moduleList itself, so the header never appears among the items.
     */
    override fun getItems(): List<ModuleItem> {
        return moduleList
    }
}
