/*
 * Groups trend keyword items into one list under the keywords key; TrendKeywordPage holds a list
 * of these.
 */
package app.keyword

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import app.fieldnaming.SerializedKey
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class TrendKeywordList (
    @SerializedKey(key = "keywords")
    val keywords: List<TrendKeywordItem>,
) : ArkItem<TrendKeywordList>
