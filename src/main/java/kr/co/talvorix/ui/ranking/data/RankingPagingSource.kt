/*
 * Cache layer over RankingDataSource, keyed by module url string, that gives CacheRepository a
 * ten-minute caching duration.
 */
package kr.co.talvorix.ui.ranking.data

import kr.co.talvorix.arklibrary.arch.data.CacheRepository
import kr.co.talvorix.arklibrary.util.time.minutes
import kr.co.talvorix.ui.home.data.RankingModel
import javax.inject.Inject

class RankingPagingSource @Inject constructor(
    dataSource: RankingDataSource
) : CacheRepository<String, RankingModel>(
    remoteDataSource = dataSource,
    cachingDuration = 10.minutes
)
