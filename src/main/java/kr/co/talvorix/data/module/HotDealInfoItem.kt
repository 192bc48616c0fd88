/*
 * Pairs a list of sort options with a total count, which is kept as a String rather than a number.
 */
package kr.co.talvorix.data.module

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class HotDealInfoItem(
    val sortOption: List<HotDealInfoSortOption>,
    val totalCount: String,
): ArkItem<HotDealInfoItem>
