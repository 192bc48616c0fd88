package kr.co.talvorix.ui.boutique.data

import kr.co.talvorix.arklibrary.arch.data.CacheRepository
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.util.time.minutes

/**
 * Caches the remote result for ten minutes.
 */
class BoutiqueListRepository(
    dataSource: BoutiqueRemoteDataSource
) : CacheRepository<Unit, List<ArkItem<*>>>(
    dataSource,
    cachingDuration = 10.minutes
)
