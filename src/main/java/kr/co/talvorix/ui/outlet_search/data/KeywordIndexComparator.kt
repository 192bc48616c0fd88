package kr.co.talvorix.ui.outlet_search.data

import app.keyword.SearchAutoCompleteItem

/**
 * 키워드 인덱스에 따라 자동 완성 키워드 항목을 정렬하는 Comparator 클래스.
 *
 * @property keyword 정렬 기준이 되는 검색어.
 */
class KeywordIndexComparator(
    private val keyword: String
) : Comparator<SearchAutoCompleteItem> {

    /**
     * 두 자동 완성 키워드 항목을 비교.
     *
     * @param lhs 첫 번째 자동 완성 키워드 항목.
     * @param rhs 두 번째 자동 완성 키워드 항목.
     * @return 두 항목의 비교 결과.
     */
    override fun compare(
        lhs: SearchAutoCompleteItem,
        rhs: SearchAutoCompleteItem
    ): Int = compareValues(
        lhs.keyword.indexOf(keyword),
        rhs.keyword.indexOf(keyword)
    )
}
