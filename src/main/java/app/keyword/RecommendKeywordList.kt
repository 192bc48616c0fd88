/*
 * Wraps the recommended keyword entries in one list so they travel as a single ArkItem.
 */
package app.keyword

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class RecommendKeywordList (
    val list: List<RecommendKeywordItem>,
) : ArkItem<RecommendKeywordList>
