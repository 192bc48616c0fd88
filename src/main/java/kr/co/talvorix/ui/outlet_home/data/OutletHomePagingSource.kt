package kr.co.talvorix.ui.outlet_home.data

import kr.co.talvorix.arklibrary.arch.data.CacheRepository
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.util.time.minutes
import javax.inject.Inject

/**
 * Outlet Home Page 데이터 소스.
 *
 * @param dataSource 아울렛 홈 데이터 소스
 *
 * @constructor
 * CacheRepository 호출을 위한 기본 생성자 생성 @see kr.co.talvorix.arklibrary.arch.data.CacheRepository<RequestParam, T>.
 */
class OutletHomePagingSource @Inject constructor(
    dataSource: OutletHomeDataSource
) : CacheRepository<Unit, List<ArkItem<*>>>(
    dataSource,
    cachingDuration = 10.minutes
)
