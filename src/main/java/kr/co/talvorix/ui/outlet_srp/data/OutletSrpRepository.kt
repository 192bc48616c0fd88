/*
 * Loads outlet search results and turns them into one list model for the screen. fetch calls the
 * search endpoint with the request fields, the device ad id and the caller identity.
 * buildRecommendModules then turns each response module into a list item, loading lazy modules
 * through the second service, and updateGroupedItems marks the leading search items. Later pages
 * go through fetchByUrl with the response's next URL, because fetchPage returns an empty last
 * page. Wish and option calls go straight to the shop service.
 */
package kr.co.talvorix.ui.outlet_srp.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import app.diff.ApiService
import app.diff.ShopApi

import kr.co.talvorix.MainApplication
import kr.co.talvorix.arklibrary.api.ApiResult
import kr.co.talvorix.arklibrary.arch.data.BaseDataSource
import kr.co.talvorix.arklibrary.arch.data.CombinedDataSource
import kr.co.talvorix.arklibrary.arch.data.PageResponse
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.util.extentions.isHttpUrl
import kr.co.talvorix.common.auth.AuthManager
import kr.co.talvorix.data.module.LazyRequestData
import kr.co.talvorix.data.module.OptionModel
import kr.co.talvorix.data.module.SRPModel
import kr.co.talvorix.data.module.SRPRecommendItemListModel
import kr.co.talvorix.data.module.ProductWishModel
import kr.co.talvorix.data.module.RecoPickItemModel
import kr.co.talvorix.data.module.SearchItemV2
import kr.co.talvorix.data.module.SrpResponse
import kr.co.talvorix.etc.extension.handleApiResult
import kr.co.talvorix.etc.extension.toApiResponse
import kr.co.talvorix.ui.srp.data.SrpRequest
import javax.inject.Inject

class OutletSrpRepository @Inject constructor(
    private val service: ShopApi,
    private val recopickService: ApiService,
    private val authSessionHelper: AuthManager,
) : BaseDataSource<SrpRequest, SRPModel>, CombinedDataSource<SrpRequest, SRPModel> {

    /**
     * Passes the request fields through unchanged, with the version fixed to "v2" and the ad id
     * and identity map read anew on each call.
     */
    private suspend fun fetchSearchResult(request: SrpRequest) =
        service.searchItems(
            version = "v2",
            adId = MainApplication.getInstance().deviceInfoHelper.getAdId(),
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
            userId = authSessionHelper.resolveIdentity().toMap()
        )

    /**
     * Keeps the response's module order. Lazy modules are loaded one at a time inside this loop
     * and are dropped when they load nothing or have no items. Other modules are dropped when
     * toListItem gives null.
     */
    private suspend fun buildRecommendModules(response: SrpResponse?): MutableList<ArkItem<*>> {
        val items = mutableListOf<ArkItem<*>>()
        response?.moduleList?.forEach { moduleItem ->
            when (val parsed = moduleItem.toListItem()) {
                is LazyRequestData -> loadLazyModule(parsed)
                    ?.takeIf { it.items.isNotEmpty() }
                    ?.let(items::add)
                else -> parsed?.let(items::add)
            }
        }
        return items
    }

    private suspend fun loadLazyModule(data: LazyRequestData): SRPRecommendItemListModel? {
        // Only a non-empty http URL is requested; anything else gives no module.
        if (data.url.isEmpty() || !data.url.isHttpUrl()) {
            return null
        }

        // Fills the ":adid" placeholder with the device ad id before the request.
        val originUrl =
            data.url.replace(
                ":adid",
                MainApplication.getInstance().deviceInfoHelper.getAdId()
            )

        // The result counts only if it is a non-empty list; otherwise null is returned, so
        // buildRecommendModules skips the module.
        return recopickService.fetchList(originUrl)
            .handleApiResult()
            .let { it as? List<RecoPickItemModel> }
            ?.takeIf { it.isNotEmpty() }
            ?.let { SRPRecommendItemListModel(data.title, it) }
    }

    // Items at the first SearchItemV2 position and the one after it that have more than one image
    // get the list of those positions.
    private fun updateGroupedItems(items: MutableList<ArkItem<*>>) {
        // With no SearchItemV2 this is -1, so the range -1..0 holds no SearchItemV2 and nothing is
        // grouped.
        val searchItemIndex = items.indexOfFirst { it is SearchItemV2 }
        // Example: items [banner, search item with 3 images, search item with 1 image] give index
        // 1 and range 1..2, so groupedIndexes is [1]. If both search items had several images, it
        // would be [1, 2].
        val groupedIndexes = (searchItemIndex..(searchItemIndex + 1))
            .filter { index ->
                val searchItem = items.getOrNull(index) as? SearchItemV2
                searchItem != null && searchItem.imageUrlList.size > 1
            }
        // Each qualifying item is replaced in place by a copy that carries the whole index list.
        groupedIndexes.forEach { index ->
            (items[index] as? SearchItemV2)?.let { searchItem ->
                items[index] = searchItem.copy(animateItemNo = groupedIndexes)
            }
        }
    }

    /**
     * Unlike fetch, this path neither groups search items nor adds an error item.
     */
    override suspend fun fetchByUrl(requestUrl: String): PageResponse<SRPModel> =
        withContext(Dispatchers.IO) {
            // An empty next URL ends paging with no response.
            if (requestUrl.isEmpty()) {
                return@withContext PageResponse(null, true)
            }

            val response = service.getResultByUrl(requestUrl).handleApiResult() as SrpResponse?
            val moduleList = buildRecommendModules(response)

            // isLastPage is always false here, so paging stops only when the caller passes an
            // empty URL.
            return@withContext PageResponse(
                response = SRPModel(response?.header, moduleList, response?.filter, response?.nextApiUrl),
                isLastPage = false
            )
        }

    /**
     * Gives null when the result is not a ProductWishModel.
     */
    suspend fun addWishItem(itemNo: Int) = service.addWishItem(itemNo).handleApiResult() as? ProductWishModel

    /**
     * True only for ApiResult.Success; the response body is ignored.
     */
    suspend fun removeWishItem(itemNo: Int) = service.removeWishItem(itemNo) is ApiResult.Success

    override suspend fun fetch(
        request: SrpRequest,
        forceRefresh: Boolean
    ): SRPModel = withContext(Dispatchers.IO) {
        val items = mutableListOf<ArkItem<*>>()

        // Modules come first and any error is appended after them, so one result can show both
        // data and an error item.
        fetchSearchResult(request).toApiResponse().let { res ->
            val data = res.data as? SrpResponse
            data?.let { response ->
                buildRecommendModules(response).also { moduleList ->
                    updateGroupedItems(moduleList)

                    items.addAll(moduleList)
                }
            }

            res.error?.let { error ->
                items.add(error)
            }

            // Header, filter and next URL are null when the data is not an SrpResponse.
            SRPModel(data?.header, items, data?.filter, data?.nextApiUrl)
        }
    }

    /**
     * No page of its own: further pages come from fetchByUrl.
     */
    override suspend fun fetchPage(
        request: SrpRequest,
        prevResponse: SRPModel?,
        page: Int
    ): PageResponse<SRPModel> = PageResponse(null, true)

    /**
     * Each string becomes an OptionModel; a result that is not a list gives an empty list.
     */
    suspend fun fetchProductOptions(productNumber: Int) =
        (service.getProductOptions(productNumber).handleApiResult() as? List<String>)
            ?.map { OptionModel(it) }
            ?: listOf()
}
