/*
 * Caches the boutique module list fetched by BoutiqueRemoteDataSource for ten minutes; the Unit
 * request means callers pass no parameters.
 */
package kr.co.talvorix.ui.boutique.data

import kr.co.talvorix.arklibrary.arch.data.CacheRepository
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.util.time.minutes
import javax.inject.Inject

class BoutiqueListRepository @Inject constructor(
    dataSource: BoutiqueRemoteDataSource
) : CacheRepository<Unit, List<ArkItem<*>>>(
    dataSource,
    cachingDuration = 10.minutes
)
