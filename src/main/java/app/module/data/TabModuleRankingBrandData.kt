/*
 * Data for one ranking tab; the private selection flag, id, title and type still count in
 * data-class equality, hashing and toString alongside the items.
 */
package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class TabModuleRankingBrandData(
    private var isSelected: Boolean,

    private val id: Int,

    private val title: String,

    private val type: String,

    val items: List<RankingBrandData>

    ) : ArkItem<TabModuleRankingBrandData>
