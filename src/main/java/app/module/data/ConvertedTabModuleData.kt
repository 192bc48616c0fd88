/*
 * Holds the tab titles together with the list items for tab content, and serves as a module item
 * through BaseModuleItem.
 */
package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy

import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.module.BaseModuleItem
import kr.co.talvorix.data.module.v2.TabTitleData

/**
 * Being a data class, its equality, hashCode and copy cover both lists.
 */
@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class ConvertedTabModuleData(
    val titleItems: List<TabTitleData>,
    val contentItems: List<ArkItem<*>>
) : BaseModuleItem<ConvertedTabModuleData>() {
}
