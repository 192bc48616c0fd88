/*
 * Wraps HotDealRemoteSource in a CacheRepository, so hot deal list fetches keyed by HotDealReqData
 * go through the base class with a ten-minute caching duration. Alarm registration passes straight
 * to the source and bypasses that cache.
 */
package kr.co.talvorix.ui.hot_deal.data

import androidx.compose.runtime.internal.StabilityInferred
import kr.co.talvorix.arklibrary.arch.data.CacheRepository
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.util.time.minutes
import kr.co.talvorix.ui.home.data.HotDealReqData
import kr.co.talvorix.ui.home.data.RegisterHotdealAlarmRequest
import kr.co.talvorix.ui.home.data.RegisterHotDealAlarmFailureResponse
import kr.co.talvorix.ui.home.data.RegisterHotDealAlarmSuccessResponse
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class HotDealRepository @Inject constructor(
    private val dataSource: HotDealRemoteSource,
) : CacheRepository<HotDealReqData, List<ArkItem<*>>>(dataSource, cachingDuration = 10.minutes) {
    /**
     * Forwards every argument unchanged, so the callbacks fire exactly as the remote source
     * decides.
     */
    suspend fun register(
        hotdealSerialNo: Int,
        request: RegisterHotdealAlarmRequest,
        onSuccess: (RegisterHotDealAlarmSuccessResponse) -> Unit,
        onFailure: (RegisterHotDealAlarmFailureResponse) -> Unit,
    ): Unit = dataSource.register(hotdealSerialNo, request, onSuccess, onFailure)
}
