/*
 * Wraps the recent keyword items. Under LOWER_CAMEL, KeyTranslator keeps the field name, so the
 * key is list.
 */
package app.keyword

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(NameCase.LOWER_CAMEL)
data class RecentKeywordList(

    /** 최근 검색어 목록 */
    val list: List<RecentKeywordItem>

) : ArkItem<RecentKeywordList>
