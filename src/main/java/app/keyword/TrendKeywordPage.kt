/*
 * Trend keyword lists grouped with one top message; the lists are serialized under keywords, not
 * under the property name keywordPageList.
 */
package app.keyword

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import app.fieldnaming.SerializedKey
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class TrendKeywordPage (
    @SerializedKey(key = "keywords")
    val keywordPageList: List<TrendKeywordList>,
    @SerializedKey(key = "topMessage")
    val topMessage: String,
) : ArkItem<TrendKeywordPage>
