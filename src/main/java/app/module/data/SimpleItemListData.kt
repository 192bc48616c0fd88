/*
 * Wraps a list of simple items as one list entry.
 */
package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

/**
 * The list itself cannot be null.
 */
@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class SimpleItemListData(
    val items: List<SimpleItemData>
): ArkItem<SimpleItemListData>
