/*
 * Rapidly rising keywords with a top message. Both fields carry explicit SerializedKey names,
 * which KeyTranslator checks before the class's LOWER_CAMEL strategy.
 */
package app.keyword

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import app.fieldnaming.SerializedKey
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(NameCase.LOWER_CAMEL)
data class RapidRiseKeywordData(

    /** 급상승 키워드 목록 */
    @SerializedKey("keywords")
    val keywords: List<RapidRiseKeywordItem>,

    /** 상단 메시지 */
    @SerializedKey("topMessage")
    val topMessage: String

) : ArkItem<RapidRiseKeywordData>
