/*
 * Bundles the drawer's list of module items with its header data.
 */
package kr.co.talvorix.ui.category_home.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(NameCase.LOWER_CAMEL)
data class DrawerData(
    val moduleList: List<ArkItem<*>>,
    val header: DrawerHeaderData,
) {
    /**
     * The empty companion gives a receiver for DrawerData.Companion extensions.
     */
    companion object
}
