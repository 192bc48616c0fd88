/*
 * Wraps simple items as one list entry.
 */
package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

/**
 * items is nullable, so readers must handle its absence.
 */
@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class SimpleItemListModuleV2Data(
    val items: List<SimpleItemData>?
): ArkItem<SimpleItemListModuleV2Data>
