package kr.co.talvorix.ui.outlet_srp.data

import kr.co.talvorix.arklibrary.arch.data.CacheRepository
import kr.co.talvorix.data.module.SRPModel
import kr.co.talvorix.ui.srp.data.SrpRequest
import javax.inject.Inject

/**
 * Adds wish and option calls to the cached SrpRequest-to-SRPModel loading. These three calls go straight to
 * dataSource, not through the base class.
 */
class OutletSrpRepository2 @Inject constructor(
    private val dataSource: OutletSrpRepository
) : CacheRepository<SrpRequest, SRPModel>(dataSource) {


    suspend fun addWishItem(itemNo: Int) = dataSource.addWishItem(itemNo)

    suspend fun removeWishItem(itemNo: Int) = dataSource.removeWishItem(itemNo)

    suspend fun fetchProductOptions(productNumber: Int) = dataSource.fetchProductOptions(productNumber)
}
