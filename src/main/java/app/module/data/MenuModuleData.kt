/*
 * Groups a non-null list of menu items into one ArkItem, with no other fields.
 */
package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class MenuModuleData(
    val items: List<MenuModuleItem>
) : ArkItem<MenuModuleData>
