/*
 * Serves tab item lists through a cache layer over TabRepository, with entries kept for ten
 * minutes. Module loading and hot-deal alarm registration skip the cache and go straight to that
 * repository.
 */
package kr.co.talvorix.ui.home.data.tab

import kr.co.talvorix.arklibrary.arch.data.CacheRepository
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.core.AppPreferences
import kr.co.talvorix.arklibrary.util.time.minutes
import kr.co.talvorix.data.module.LazyRequestData
import kr.co.talvorix.ui.home.data.RegisterHotDealAlarmFailureResponse
import kr.co.talvorix.ui.home.data.RegisterHotDealAlarmSuccessResponse
import kr.co.talvorix.ui.home.data.RegisterHotdealAlarmRequest
import javax.inject.Inject

class TabPager @Inject constructor(
    private val dataSource: TabRepository,
    private val appPref: AppPreferences,
) : CacheRepository<String, List<ArkItem<*>>>(
    dataSource,
    cachingDuration = 10.minutes
) {
    /**
     * This bypasses the cache above. The result is null for non-HTTP URLs and for responses that
     * are not a ModuleItem, as decided in TabRepository.requestTabData.
     */
    suspend fun loadTabData(requestData: LazyRequestData) = dataSource.requestTabData(requestData)

    /**
     * TabRepository invokes the callbacks, and at most one runs per call. Neither runs when the
     * result is handed to handleApiResult or when a success has no body.
     */
    suspend fun submitRegistration(serialNo: Int, request: RegisterHotdealAlarmRequest, onSuccess: (RegisterHotDealAlarmSuccessResponse) -> Unit, onFailure: (RegisterHotDealAlarmFailureResponse) -> Unit) = dataSource.registerHotdeal(serialNo, request, onSuccess, onFailure)
}
