/*
 * Ten-minute cached repository for the search intro lists, requested with Unit. It also passes
 * keyword suggestion lookups and recent-keyword clearing and deletion straight through to
 * SearchRepository, without caching.
 */
package kr.co.talvorix.ui.search.data

import kr.co.talvorix.arklibrary.arch.data.CacheRepository
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.util.time.minutes
import javax.inject.Inject

class SearchPagingSource @Inject constructor(
    private val dataSource: SearchRepository
) : CacheRepository<Unit, List<ArkItem<*>>>(
    remoteDataSource = dataSource,
    cachingDuration = 10.minutes
) {
    suspend fun searchKeyword(keyword: String) = dataSource.getKeywordSuggestions(keyword)

    suspend fun clearHistory() {
        dataSource.clearRecentKeywords()
    }

    suspend fun deleteKeyword(keywordId: Int) {
        dataSource.removeRecentKeyword(keywordId)
    }
}
