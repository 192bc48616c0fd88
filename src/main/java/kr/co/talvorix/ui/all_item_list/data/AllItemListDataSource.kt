/*
 * Loads the all-item list for a request URI. Query parameters from the URI become two serial
 * numbers, and the shop API is called on the default dispatcher. The response is then turned into
 * a model that holds list items and a header.
 */
package kr.co.talvorix.ui.all_item_list.data

import kr.co.talvorix.arklibrary.arch.list.ArkItem
import android.net.Uri
import app.diff.ShopApi
import kotlinx.coroutines.withContext
import kr.co.talvorix.arklibrary.arch.data.BaseDataSource
import kr.co.talvorix.arklibrary.concurrent.ArkDispatchers
import kr.co.talvorix.etc.extension.ApiResponse
import kr.co.talvorix.etc.extension.toApiResponse
import javax.inject.Inject

class AllItemListDataSource @Inject constructor(
    private val service: ShopApi ): BaseDataSource<String, AllItemListModel> {

    override suspend fun fetch(request: String, forceRefresh: Boolean): AllItemListModel {
        // Parsing runs on the caller's thread, before the switch of dispatcher.
        val params: AllItemListRequestModel = AllItemListRequestModel.parse(Uri.parse(request))
        return withContext(ArkDispatchers.defaultDispatcher) {
            val response: ApiResponse<AllItemListResponse> = service.getBoutiqueAllBrowse(
                params.moduleSetSn,
                params.serialNo
            ).toApiResponse()
            // Only collected items that are ArkItem are kept. The header is null when the response
            // data is not an AllItemListResponse.
            AllItemListModel(response.collectItems().filterIsInstance<ArkItem<*>>(), (response.data as? AllItemListResponse)?.header)
        }
    }
}
