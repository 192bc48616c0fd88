package kr.co.talvorix.ui.category_home.data

import kr.co.talvorix.arklibrary.arch.data.CacheRepository
import kr.co.talvorix.arklibrary.util.time.minutes

/**
 * Caches category home data under a single Unit key for ten minutes.
 */
class ServicePagingSource(
    dataSource: CategoryHomeRepository
) : CacheRepository<Unit, CategoryHomeData>(
    dataSource = dataSource,
    expire = 10.minutes
)
