package kr.co.talvorix.ui.cpp.data

import app.diff.ShopApi
import kotlinx.coroutines.withContext
import kr.co.talvorix.arklibrary.api.ApiResult
import kr.co.talvorix.arklibrary.arch.data.BaseDataSource
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.concurrent.ArkDispatchers
import kr.co.talvorix.data.module.OptionModel
import kr.co.talvorix.data.module.ProductWishModel
import kr.co.talvorix.data.module.SearchItemV2
import kr.co.talvorix.etc.extension.handleApiResult
import kr.co.talvorix.etc.extension.toApiResponse
import javax.inject.Inject

class CppDataSource @Inject constructor(private val service: ShopApi) : BaseDataSource<CppRequest, CPPModel> {
    override suspend fun fetch(request: CppRequest, forceRefresh: Boolean): CPPModel {
        return withContext(ArkDispatchers.defaultDispatcher) {
            val response = service.getCppMain(request.url).toApiResponse()
            val itemList = arrayListOf<ArkItem<*>>()

            val adjustList = response.collectItems().filterIsInstance<ArkItem<*>>().toMutableList()
            // Replaces list entries in place, so it must run on the mutable copy before the list
            // is added.
            refreshModuleItems(adjustList)

            itemList.addAll(adjustList)

            CPPModel((response.data as? CPPResponse)?.header, itemList)
        }
    }

    /**
     * Sends an add-wish request for itemNo and returns its handled result.
     */
    suspend fun addWishItem(itemNo: Int): ProductWishModel? = service.addWishItem(itemNo).handleApiResult()

    /**
     * True only when the remove-wish call returns ApiResult.Success; any other result gives false.
     */
    suspend fun removeWishItem(itemNo: Int): Boolean {
        return service.removeWishItem(itemNo) is ApiResult.Success
    }

    suspend fun fetchProductOptions(productNumber: Int): List<OptionModel> {
        val response = service.getProductOptions(productNumber).handleApiResult()
        // A null result gives an empty list.
        return response?.map {
            OptionModel(it)
        } ?: listOf()
    }

    // Tags the first SearchItemV2 and the item after it, when they hold more than one image, with the changed indices
    private fun refreshModuleItems(items: MutableList<ArkItem<*>>) {
        // With no SearchItemV2, firstIndex is -1. The range -1..0 then matches nothing, since index
        // 0 is not a SearchItemV2.
        val firstIndex = items.indexOfFirst { it is SearchItemV2 }
        // First SearchItemV2 at 2 gives indices 2 and 3. Each index holding a SearchItemV2 with more
        // than one image is kept, and every kept item receives the whole kept list.
        val changeIndices = (firstIndex..firstIndex + 1)
            .filter {
                val item = items.getOrNull(it) as? SearchItemV2
                item != null && item.imageUrlList.size > 1
            }

        changeIndices.forEach { index ->
            val item = items[index] as? SearchItemV2
            if (item != null) {
                items[index] = item.copy(
                    animateItemNo = changeIndices
                )
            }
        }
    }
}
