/*
 * Wraps a ranking module list and exposes it as an ItemListSource; getItems returns moduleList
 * itself, so reassigning it changes what later calls see.
 */
package kr.co.talvorix.ui.home.data

import app.diff.ModuleItem
import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.data.module.ItemListSource

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class RankingResponse(
    var moduleList: List<ModuleItem>
) : ItemListSource {
    override fun getItems(): List<ModuleItem> {
        return moduleList
    }
}
