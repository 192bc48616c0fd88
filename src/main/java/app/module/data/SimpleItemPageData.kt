/*
 * Holds one page of items with its parent id, page index and total count.
 */
package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

/**
 * Nothing here checks totalCount against items.size.
 */
@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class SimpleItemPageData(
    val parentId: Int,
    val pageIndex: Int,
    val totalCount: Int,
    val items: List<SimpleItemData>
): ArkItem<SimpleItemPageData>
