package kr.co.talvorix.ui.outlet_search.data

import app.keyword.RecentKeywordItem
import app.keyword.SearchAutoCompleteData
import kr.co.talvorix.arklibrary.arch.data.CacheRepository
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.util.time.minutes
import javax.inject.Inject

/**
 * Outlet Search 페이지 데이터 소스.
 *
 * @property dataSource Outlet 검색 데이터 소스.
 */
class OutletSearchPagingSource @Inject constructor(
    private val dataSource: OutletSearchDataSource
) : CacheRepository<Unit, List<ArkItem<*>>>(
    dataSource,
    cachingDuration = 10.minutes
) {
    /**
     * 키워드를 기반으로 아울렛 자동 완성 데이터를 검색.
     *
     * @param keyword 검색어.
     * @return 자동 완성 데이터.
     */
    suspend fun searchByKeyword(keyword:String): SearchAutoCompleteData?{
        // Autocomplete bypasses the 10-minute cache, and each keyword goes straight to the data
        // source. The result is null when handleApiResult yields no data.
        return dataSource.searchByKeyword(keyword)
    }

    /**
     * 최근 검색어 키워드를 API로 삭제 요청 및 결과값.
     * @param keyword 최근 검색어 키워드 Model
     */
    suspend fun removeRecentKeyword(
        keyword: RecentKeywordItem?
    ) = dataSource.removeRecentKeyword(keyword)
}
