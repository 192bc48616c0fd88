/*
 * Pairs a read-only list of simple items with a mutable selected position starting at 0, so one
 * instance can track which entry is chosen.
 */
package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class ThreeByTwoItemListModuleData(
    val items: List<SimpleItemData>,
) : ArkItem<ThreeByTwoItemListModuleData> {
    // UI selection state; not part of equals/hashCode/toString
    var selectedPosition: Int = 0
}
