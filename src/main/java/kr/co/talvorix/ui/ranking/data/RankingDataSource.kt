/*
 * Fetches one ranking screen on the default dispatcher. An empty request loads the ranking main
 * page, and any other string is used as a module url. The response's items are then wrapped into a
 * RankingModel.
 */
package kr.co.talvorix.ui.ranking.data

import app.diff.ShopApi
import kotlinx.coroutines.withContext
import kr.co.talvorix.arklibrary.arch.data.BaseDataSource
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.concurrent.ArkDispatchers
import kr.co.talvorix.etc.extension.toApiResponse
import kr.co.talvorix.ui.home.data.RankingModel
import javax.inject.Inject

class RankingDataSource @Inject constructor(
    private val service: ShopApi,
) : BaseDataSource<String, RankingModel> {
    override suspend fun fetch(request: String, forceRefresh: Boolean) = withContext(ArkDispatchers.defaultDispatcher) {
        // No module url means the ranking main page is requested
        val data = if (request.isNullOrEmpty()) {
            service.getRankingMain()
        } else {
            service.getModuleByUrl(request)
        }

        val apiResponse = data.toApiResponse()

        val items = mutableListOf<ArkItem<*>>()
        // Only ArkItem instances from the collected items are kept; anything else is dropped
        // silently.
        items.addAll(apiResponse.collectItems().filterIsInstance<ArkItem<*>>())

        RankingModel(moduleList = items)
    }
}
