/*
 * Loads the category home screen data. fetch calls ShopApi.getAllCategories on
 * ArkDispatchers.defaultDispatcher, converts the reply with toApiResponse, and returns its payload
 * and error module together in one CategoryHomeData.
 */
package kr.co.talvorix.ui.category_home.data

import app.diff.ShopApi
import kotlinx.coroutines.withContext
import kr.co.talvorix.arklibrary.arch.data.BaseDataSource
import kr.co.talvorix.arklibrary.concurrent.ArkDispatchers
import kr.co.talvorix.etc.extension.toApiResponse
import javax.inject.Inject

class CategoryHomeRepository @Inject constructor(private val service: ShopApi) : BaseDataSource<Unit, CategoryHomeData> {
    /**
     * The request and forceRefresh arguments are not read, so each call queries the service.
     */
    override suspend fun fetch(request: Unit, forceRefresh: Boolean): CategoryHomeData = withContext(ArkDispatchers.defaultDispatcher) {
        val response = service.getAllCategories().toApiResponse()

        // If the payload is not a CategoryHomeResponse, the as? cast gives null data, while the
        // error passes through as is.
        CategoryHomeData(
            data = response.data as? CategoryHomeResponse,
            errorModule = response.error
        )
    }
}
