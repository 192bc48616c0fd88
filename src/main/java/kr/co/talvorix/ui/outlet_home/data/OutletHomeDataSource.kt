/*
 * Fetches the outlet home list from the shop API, ignoring both the request and forceRefresh.
 */
package kr.co.talvorix.ui.outlet_home.data

import app.diff.ShopApi
import kr.co.talvorix.arklibrary.arch.data.BaseDataSource
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.etc.extension.toApiResponse
import javax.inject.Inject

/**
 * Outlet Home Data Source.
 */
class OutletHomeDataSource @Inject constructor(
    private val service: ShopApi
) : BaseDataSource<Unit, List<ArkItem<*>>> {
    override suspend fun fetch(
        request: Unit,
        forceRefresh: Boolean
    ): List<ArkItem<*>> {
        val response = service.getOutletMain()
        // Collected entries that are not ArkItem are dropped; if none are left, the result is an
        // empty list.
        return response.toApiResponse().collectItems().filterIsInstance<ArkItem<*>>()
    }
}
