/*
 * Holds one ranking tab page as an ArkItem, with category titles, ranking page items and four
 * private fields for selection, id, title and type.
 */
package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class TabModuleCategoryRankingItemPageData(
    private var isSelected: Boolean,
    private val id: Int,
    private val title: String,
    private val type: String,
    val categories: List<CategoryTitleData>,
    val pageItems: List<RankingItemPageData>
) : ArkItem<TabModuleCategoryRankingItemPageData>
