package kr.co.talvorix.data.module

import app.diff.ModuleItem
import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy( strategy = NameCase.LOWER_CAMEL)
internal data class ModulesData(
    var moduleList: List<ModuleItem>
) : ArkItem<ModulesData>, ItemListSource {
    /**
     * Reads moduleList on each access, so reassigning moduleList changes what getItems returns.
     */
    override fun getItems(): List<ModuleItem> = moduleList
}
