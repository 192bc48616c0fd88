/*
 * Carries one page of ranking items together with the parent id, the page index and the total item
 * count.
 */
package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class RankingItemPageData(
        val parentId: Int,
        val pageIndex: Int,
        val totalCount: Int,
        val items: List<RankingItemData>
) : ArkItem<RankingItemPageData>
