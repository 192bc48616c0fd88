/*
 * Puts a cache layer over the category home repository for category home data, requested with no
 * parameter (Unit).
 */
package kr.co.talvorix.ui.category_home.data

import kr.co.talvorix.arklibrary.arch.data.CacheRepository
import kr.co.talvorix.arklibrary.util.time.minutes
import javax.inject.Inject

class ServicePagingSource @Inject constructor(
    dataSource: CategoryHomeRepository
) : CacheRepository<Unit, CategoryHomeData>(
    remoteDataSource = dataSource,
    cachingDuration = 10.minutes
)
