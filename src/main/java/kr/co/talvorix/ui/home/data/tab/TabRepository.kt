/*
 * Loads home tab content from ShopApi and posts hot-deal alarm registrations. It handles three
 * kinds of content: item pages fetched by URL, single modules whose URL carries ad-id and user-id
 * placeholders, and hot-deal listings by category and sort. As a BaseDataSource, its fetch takes a
 * page URL and delegates to fetchTabItems. Conflict and precondition errors from registration
 * become typed failure callbacks, and other outcomes go to handleApiResult.
 */
package kr.co.talvorix.ui.home.data.tab

import app.diff.ModuleItem
import app.diff.ShopApi
import kotlinx.coroutines.withContext
import kr.co.talvorix.MainApplication
import kr.co.talvorix.arklibrary.api.ApiResult
import kr.co.talvorix.arklibrary.arch.data.BaseDataSource
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.concurrent.ArkDispatchers
import kr.co.talvorix.arklibrary.util.extentions.decodeUrl
import kr.co.talvorix.arklibrary.util.extentions.isHttpUrl
import kr.co.talvorix.common.auth.AuthManager
import kr.co.talvorix.data.module.LazyRequestData
import kr.co.talvorix.arklibrary.api.ErrorModel
import kr.co.talvorix.etc.extension.handleApiResult
import kr.co.talvorix.etc.extension.toApiResponse
import kr.co.talvorix.ui.home.data.HotDealReqData
import kr.co.talvorix.ui.home.data.RegisterAlarmFailureType
import kr.co.talvorix.ui.home.data.RegisterHotDealAlarmFailureResponse
import kr.co.talvorix.ui.home.data.RegisterHotDealAlarmSuccessResponse
import kr.co.talvorix.ui.home.data.RegisterHotdealAlarmRequest
import javax.inject.Inject

class TabRepository @Inject constructor(
    private val service: ShopApi,
) : BaseDataSource<String, List<ArkItem<*>>> {

    override suspend fun fetch(request: String, forceRefresh: Boolean): List<ArkItem<*>> =
        fetchTabItems(request, forceRefresh)

    /**
     * Runs the request and item collection on the default dispatcher, then returns a new list.
     */
    suspend fun fetchTabItems(apiUrl: String, viewMore: Boolean): List<ArkItem<*>> =
        withContext(ArkDispatchers.defaultDispatcher) {
            val resp = service.fetchPage(apiUrl).toApiResponse()

            // collectItems is asked to include footer items. Anything it yields that is not an
            // ArkItem is dropped by the filter.
            mutableListOf<ArkItem<*>>().apply {
                resp.collectItems(isFooter = true) { it }
                    .let { items -> addAll(items.filterIsInstance<ArkItem<*>>()) }
            }
        }

    /**
     * Returns null without any network call when the URL is not an HTTP URL.
     */
    suspend fun requestTabData(data: LazyRequestData): ArkItem<*>? {
        if (!data.url.isHttpUrl()) return null

        val orgUrl = data.url
        val identity = MainApplication.instance.authSessionHelper.resolveIdentity()
        // Only an Eid identity has its user id URL-decoded before substitution. Other identities
        // are inserted as returned.
        val userId = if (identity is AuthManager.UserIdentity.Eid) identity.userId.decodeUrl() else identity.userId
        // Fill the ad id and user id placeholders of the module URL
        val url = orgUrl.replace(":adid", MainApplication.instance.deviceInfoHelper.getAdId())
            .replace(":uid", userId)

        return (service.getModuleItemByUrl(url).handleApiResult() as? ModuleItem)?.toListItem()
    }
    /**
     * Status 409 maps to ALREADY_REGISTERED and 412 maps to NEED_TO_PUSH_AGREEMENT. Both carry the
     * ErrorModel message, or an empty string when the error body is not an ErrorModel.
     */
    suspend fun registerHotdeal(serialNo: Int, request: RegisterHotdealAlarmRequest, onSuccess: (RegisterHotDealAlarmSuccessResponse) -> Unit, onFailure: (RegisterHotDealAlarmFailureResponse) -> Unit) {
        val result = service.postHotdealAlarm(serialNo, request)
        if (result is ApiResult.Success) {
            // A success whose body is null calls neither callback.
            result.body?.let(onSuccess)
        } else if (result is ApiResult.ApiError && result.code == 409) {
            onFailure(
                RegisterHotDealAlarmFailureResponse(
                    RegisterAlarmFailureType.ALREADY_REGISTERED,
                    (result.body as? ErrorModel)?.message ?: ""
                )
            )
        } else if (result is ApiResult.ApiError && result.code == 412) {
            onFailure(
                RegisterHotDealAlarmFailureResponse(
                    RegisterAlarmFailureType.NEED_TO_PUSH_AGREEMENT,
                    (result.body as? ErrorModel)?.message ?: ""
                )
            )
        } else {
            // Every other result, including errors other than 409 and 412, goes to
            // handleApiResult instead of onFailure.
            result.handleApiResult()
        }
    }

    /**
     * Loads the hot-deal main listing for one category and sort into a list the caller supplies.
     * As a nested class, it can read the outer repository's private service.
     */
    class TabItemsLoader(
        private val repository: TabRepository,
        private val tabInfo: HotDealReqData,
        private val result: MutableList<ArkItem<*>>
    ) {
        suspend fun load(): MutableList<ArkItem<*>> {
            val response = repository.service.getHotdealMain(
                category = tabInfo.category,
                sort = tabInfo.sort
            )

            // Footer items are included. Entries that are not ArkItem instances are filtered out
            // before being appended.
            val items = response.toApiResponse()
                .collectItems(isFooter = true)

            // Items are appended rather than replacing the list. Repeated load calls on one loader
            // therefore accumulate entries, and the same list instance is returned.
            result.addAll(items.filterIsInstance<ArkItem<*>>())
            return result
        }
    }
}
