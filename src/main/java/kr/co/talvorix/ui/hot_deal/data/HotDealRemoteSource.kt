/*
 * Loads hot deal list items from ShopApi for a category and sort, and registers hot deal alarms.
 * fetch runs the list call on the IO dispatcher and keeps only elements that are ArkItems.
 * register turns the outcome into callbacks: a success body goes to onSuccess, error statuses 409
 * and 412 become typed failures for onFailure, and every other result goes to the shared
 * handleApiResult extension.
 */
package kr.co.talvorix.ui.hot_deal.data

import androidx.compose.runtime.internal.StabilityInferred
import app.diff.ShopApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kr.co.talvorix.arklibrary.api.ApiResult
import kr.co.talvorix.arklibrary.api.ErrorModel
import kr.co.talvorix.arklibrary.arch.data.BaseDataSource
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.etc.extension.handleApiResult
import kr.co.talvorix.etc.extension.toApiResponse
import kr.co.talvorix.ui.home.data.HotDealReqData
import kr.co.talvorix.ui.home.data.RegisterAlarmFailureType
import kr.co.talvorix.ui.home.data.RegisterHotDealAlarmFailureResponse
import kr.co.talvorix.ui.home.data.RegisterHotDealAlarmSuccessResponse
import kr.co.talvorix.ui.home.data.RegisterHotdealAlarmRequest
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class HotDealRemoteSource @Inject constructor(
    private val service: ShopApi,
) : BaseDataSource<HotDealReqData, List<ArkItem<*>>> {
    override suspend fun fetch(
        request: HotDealReqData,
        forceRefresh: Boolean,
    ): List<ArkItem<*>> {
        // The list is created before switching dispatchers and is the result of the IO block.
        val arkItems = mutableListOf<ArkItem<*>>()
        return withContext(Dispatchers.IO) {
            val result = service.getHotdealMain(request.category, request.sort)
            result.toApiResponse().run {
                // collectItems runs with the converted response as its receiver, and
                // filterIsInstance drops any element that is not an ArkItem, so a mixed list
                // yields only its ArkItem entries.
                collectItems().filterIsInstance<ArkItem<*>>().let { arkItems.addAll(it) }
            }
            arkItems
        }
    }

    suspend fun register(
        hotdealSerialNo: Int,
        request: RegisterHotdealAlarmRequest,
        onSuccess: (RegisterHotDealAlarmSuccessResponse) -> Unit,
        onFailure: (RegisterHotDealAlarmFailureResponse) -> Unit,
    ) {
        // Unlike fetch, this call is not wrapped in withContext, so it runs on the caller's
        // dispatcher.
        val response = service.postHotdealAlarm(hotdealSerialNo, request)
        // Branches are tested in order. A success with a null body calls neither callback. An
        // ApiError whose body is not an ErrorModel, or whose status is neither 409 nor 412, falls
        // through to else.
        when {
            // 등록 성공
            response is ApiResult.Success -> response.body?.let { successBody ->
                onSuccess(successBody)
            }

            // 이미 등록된 경우 -> 409 Conflict
            response is ApiResult.ApiError && (response.body as? ErrorModel)?.status == 409 -> {
                // If the ErrorModel has no message, the failure carries an empty string instead of
                // null.
                val failureBodyResponse = RegisterHotDealAlarmFailureResponse(
                    type = RegisterAlarmFailureType.ALREADY_REGISTERED,
                    message = (response.body as? ErrorModel)?.message ?: "",
                )
                onFailure(failureBodyResponse)
            }

            // 동의가 먼저 필요한 경우 -> 412 Precondition Failed
            response is ApiResult.ApiError && (response.body as? ErrorModel)?.status == 412 -> {
                val failureBodyResponse = RegisterHotDealAlarmFailureResponse(
                    type = RegisterAlarmFailureType.NEED_TO_PUSH_AGREEMENT,
                    message = (response.body as? ErrorModel)?.message ?: "",
                )
                onFailure(failureBodyResponse)
            }

            else -> {
                // 그 외 결과는 공통 처리
                response.handleApiResult()
            }
        }
    }
}
