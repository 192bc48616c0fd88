/*
 * Immutable wrapper around a non-null list of menu entries, compared by value through that list.
 */
package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class MenuModuleV2Data(
    val items: List<MenuModuleItemV2Data>
) : ArkItem<MenuModuleV2Data>
