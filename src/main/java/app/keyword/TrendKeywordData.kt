/*
 * Trend keyword block holding ranked keyword items and a top message, both var and serialized
 * under keys matching their names.
 */
package app.keyword

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import app.fieldnaming.SerializedKey
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class TrendKeywordData(
    @SerializedKey(key = "keywords")
    var keywords: List<TrendKeywordItem>,
    @SerializedKey(key = "topMessage")
    var topMessage: String,
): ArkItem<TrendKeywordData>
