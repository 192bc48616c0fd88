/*
 * Builds search result page models from the shop API and mixes in lazily fetched recommendation
 * lists from a second service. fetch loads the first page, picks the boutique or general search by
 * request type, turns the response modules into list items and flags the first search items for
 * animation. Later pages come through fetchByUrl with the nextApiUrl of the previous model.
 * fetchPage always returns an empty page. The class also offers wish, option and raw-request calls
 * on the same shop API.
 */
package kr.co.talvorix.ui.srp.data

import kotlinx.coroutines.withContext

import kr.co.talvorix.MainApplication
import kr.co.talvorix.arklibrary.api.ApiResult
import kr.co.talvorix.arklibrary.api.ErrorModel
import kr.co.talvorix.arklibrary.arch.data.BaseDataSource
import kr.co.talvorix.arklibrary.arch.data.CombinedDataSource
import kr.co.talvorix.arklibrary.arch.data.PageResponse
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.concurrent.ArkDispatchers
import kr.co.talvorix.arklibrary.util.extentions.isHttpUrl
import kr.co.talvorix.common.auth.AuthManager
import kr.co.talvorix.data.module.LazyRequestData
import kr.co.talvorix.data.module.OptionModel
import kr.co.talvorix.data.module.ProductWishModel
import kr.co.talvorix.data.module.SRPModel
import kr.co.talvorix.data.module.SRPRecommendItemListModel
import kr.co.talvorix.data.module.RecoPickItemModel
import kr.co.talvorix.data.module.SearchItemV2
import kr.co.talvorix.data.module.SrpResponse
import kr.co.talvorix.etc.extension.handleApiResult
import kr.co.talvorix.etc.extension.toApiResponse
import javax.inject.Inject

import app.diff.ApiService
import app.diff.dispatchRequest
import app.diff.ShopApi

/**
 * Serves as both the single-fetch and the paged data source for SrpRequest, with SRPModel as the
 * result type.
 */
class ProductRecommendationRepository @Inject constructor(
    private val service: ShopApi,
    private val recopickService: ApiService,
    private val authSessionHelper: AuthManager
) : BaseDataSource<SrpRequest, SRPModel>, CombinedDataSource<SrpRequest, SRPModel> {

    /**
     * Runs on the default dispatcher. The model always has a module list; on failure that list
     * holds at most the error item.
     */
    override suspend fun fetch(request: SrpRequest, forceRefresh: Boolean): SRPModel =
        withContext(ArkDispatchers.defaultDispatcher) {
            val items: MutableList<ArkItem<*>> = mutableListOf()

            // Boutique search sends no ad id or identity headers; every other SrpType goes through
            // searchItems.
            val result = when (request.srpType) {
                SrpType.BOUTIQUE -> searchBoutiqueItems(request)
                else -> searchItems(request)
            }

            val fetchResult = result.toApiResponse()
            val response: SrpResponse? = fetchResult.data as? SrpResponse
            // When the data is not an SrpResponse, the error item, if any, becomes the only
            // module. Header, filter and nextApiUrl then stay null, so no next page can be
            // requested.
            if (response == null) {
                fetchResult.error?.let { items.add(it) }
            } else {
                val parsed = buildProductSections(response)
                // Flags are set only on this first page. fetchByUrl never calls applySectionFlags.
                applySectionFlags(parsed)
                items.addAll(parsed)
            }

            SRPModel(
                header = response?.header,
                moduleList = items,
                filter = response?.filter,
                nextApiUrl = response?.nextApiUrl,
                trackingInfo = response?.trackingInfo,
                amplitudeInfo = response?.amplitudeInfo
            )
        }

    override suspend fun fetchPage(
        request: SrpRequest,
        prevResponse: SRPModel?,
        page: Int
    ): PageResponse<SRPModel> {
        // No page of its own: further pages come from fetchByUrl using nextApiUrl.
        return PageResponse(null, true)
    }

    override suspend fun fetchByUrl(requestUrl: String): PageResponse<SRPModel> =
        withContext(ArkDispatchers.defaultDispatcher) {
            // An empty URL gets the same empty PageResponse that fetchPage returns.
            if (requestUrl.isEmpty()) {
                return@withContext PageResponse(null, true)
            }

            val rawResponse = service.getResultByUrl(requestUrl)
            val response: SrpResponse? = rawResponse.handleApiResult() as? SrpResponse
            val items: MutableList<ArkItem<*>> = mutableListOf()
            // Only the header, modules, filter and next URL are kept here. Tracking and amplitude
            // info are dropped for later pages.
            items.addAll(buildProductSections(response))

            val model = SRPModel(
                header = response?.header,
                moduleList = items,
                filter = response?.filter,
                nextApiUrl = response?.nextApiUrl
            )
            return@withContext PageResponse(model, false)
        }

    private suspend fun fetchProductSection(data: LazyRequestData): SRPRecommendItemListModel? {
        // A blank or non-HTTP URL skips the network call, and the lazy section is left out.
        if (data.url.isEmpty() || !data.url.isHttpUrl()) return null

        val adId = MainApplication.getInstance().deviceInfoHelper.getAdId()
        // Every ":adid" placeholder in the URL is replaced by the device ad id. For example, a
        // query value of ":adid" becomes that id string.
        val rawUrl = data.url.replace(":adid", adId)

        val response =
            recopickService.fetchList(rawUrl)
                .handleApiResult() as? List<RecoPickItemModel>

        // A null, wrongly typed or empty response gives null, so the caller drops the section.
        if (!response.isNullOrEmpty()) {
            return SRPRecommendItemListModel(title = data.title, items = response)
        }

        return null
    }

    /**
     * Modules are handled one by one. Each lazy request is awaited before the next module is read,
     * so the output keeps the response order. A module that converts to null is skipped.
     */
    private suspend fun buildProductSections(response: SrpResponse?): MutableList<ArkItem<*>> {
        val items = mutableListOf<ArkItem<*>>()
        response?.moduleList?.forEach {
            when (val converted = it.toListItem()) {
                is LazyRequestData -> {
                    val listModel = fetchProductSection(converted)
                    if (listModel != null && listModel.items.isNotEmpty()) {
                        items.add(listModel)
                    }
                }

                null -> Unit
                else -> items.add(converted)
            }
        }
        return items
    }

    /**
     * 첫 SearchItemV2와 그 다음 항목 중 이미지가 여러 개인 항목에 해당 인덱스 목록을 넣는다
     */
    private fun applySectionFlags(items: MutableList<ArkItem<*>>) {
        // If no SearchItemV2 exists, the index is -1, so candidates are -1 and 0; neither
        // holds a SearchItemV2, and nothing is flagged.
        val firstItemIdx = items.indexOfFirst { item -> item is SearchItemV2 }
        // Only the first SearchItemV2 and the item right after it can be flagged. Each must
        // have more than one image. For [banner, A(3 images), B(2 images)] both qualify, so A and
        // B each get sectionItems = [1, 2].
        val sectionFlagIndices = listOf(firstItemIdx, firstItemIdx + 1).filter { idx ->
            val target = items.getOrNull(idx)
            target is SearchItemV2 && target.imageUrlList.size > 1
        }

        sectionFlagIndices.forEach { idx ->
            val target = items[idx] as SearchItemV2
            // The copies replace the originals in place, so the list keeps its size and order.
            items[idx] = target.copy(animateItemNo = sectionFlagIndices)
        }
    }

    /**
     * Each option name string becomes an OptionModel with that title. If the result is not a list,
     * the method returns an empty list.
     */
    suspend fun fetchProductOptions(productNumber: Int): List<OptionModel> {
        return (
            service.getProductOptions(productNumber)
                .handleApiResult() as? List<String>
            )?.map { optionName ->
            OptionModel(title = optionName)
        } ?: emptyList()
    }

    private suspend fun searchBoutiqueItems(request: SrpRequest): ApiResult<SrpResponse, ErrorModel> =
        service.searchBoutiqueItems(
            keyword = request.keyword,
            headerCategoryCode = request.headerCategoryCode,
            largeCategoryCode = request.largeCategoryCode,
            mediumCategoryCode = request.mediumCategoryCode,
            smallCategoryCode = request.smallCategoryCode,
            brandCode = request.brandCode,
            recommendKeywordList = request.recommendKeywordList,
            sort = request.sort,
            pageNo = request.pageNo,
            filter = request.filter,
            beforeItemType = request.beforeItemType
        )

    private suspend fun searchItems(request: SrpRequest): ApiResult<SrpResponse, ErrorModel> {
        // The ad id and the resolved identity are read on every search call. The identity goes
        // into userId as a map.
        val adId = MainApplication.getInstance().deviceInfoHelper.getAdId()
        val authIdentityHeaders = authSessionHelper.resolveIdentity()

        // The API version is fixed to "v1" for general search.
        return service.searchItems(
            version = "v1",
            adId = adId,
            keyword = request.keyword,
            brandCode = request.brandCode,
            headerCategoryCode = request.headerCategoryCode,
            largeCategoryCode = request.largeCategoryCode,
            mediumCategoryCode = request.mediumCategoryCode,
            smallCategoryCode = request.smallCategoryCode,
            filter = request.filter,
            recommendKeywordList = request.recommendKeywordList,
            sort = request.sort,
            pageNo = request.pageNo,
            beforeItemType = request.beforeItemType,
            inflowCppCode = request.inflowCppCode,
            pageType = request.pageType,
            userId = authIdentityHeaders.toMap()
        )
    }

    /**
     * Gives null whenever the handled result is not a ProductWishModel.
     */
    suspend fun addWishItem(itemNo: Int) = service.addWishItem(itemNo).handleApiResult() as? ProductWishModel

    /**
     * True only for ApiResult.Success. The response body is ignored.
     */
    suspend fun removeWishItem(itemNo: Int): Boolean =
        service.removeWishItem(itemNo) is ApiResult.Success

    /**
     * 주어진 URL로 요청을 보내고 응답 본문을 String으로 반환
     * */
    suspend fun fetchRawBody(method: String?, path: String): String? {
        // dispatchRequest may give null, and in that case this method returns null. A body that is
        // not a String also yields null.
        val result = service.dispatchRequest(method, path)
        return result?.handleApiResult() as? String
    }

    /**
     * 주어진 URL로 요청을 보내고 성공 여부를 반환
     * */
    suspend fun checkRequestSucceeded(method: String?, path: String): Boolean {
        // A null result from dispatchRequest counts as failure, the same as any non-Success
        // result.
        return service.dispatchRequest(method, path) is ApiResult.Success
    }
}
