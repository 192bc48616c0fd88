/*
 * Wraps the drawer menu entries as one list item. The generated data-class equality compares the
 * whole items list.
 */
package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class DrawerMenuModuleData(
        val items: List<DrawerMenuModuleItem>
) : ArkItem<DrawerMenuModuleData>
