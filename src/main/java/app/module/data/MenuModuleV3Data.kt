/*
 * Immutable wrapper around a non-null list of MenuModuleV3Item entries, compared by value through
 * that list.
 */
package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class MenuModuleV3Data(
    val items: List<MenuModuleV3Item>
) : ArkItem<MenuModuleV3Data>
