/*
 * Repository over CppDataSource: CacheRepository runs the CppRequest-to-CPPModel fetches, while
 * the wish and option calls pass straight through to the data source.
 */
package kr.co.talvorix.ui.cpp.data

import kr.co.talvorix.arklibrary.arch.data.CacheRepository
import kr.co.talvorix.data.module.OptionModel
import kr.co.talvorix.data.module.ProductWishModel
import javax.inject.Inject

class CppPagingSource @Inject constructor(private val dataSource: CppDataSource) : CacheRepository<CppRequest, CPPModel>(dataSource) {
    suspend fun addWishItem(itemNo: Int): ProductWishModel? = dataSource.addWishItem(itemNo)
    /**
     * True only when the service reports ApiResult.Success.
     */
    suspend fun removeWishItem(itemNo: Int): Boolean = dataSource.removeWishItem(itemNo)

    suspend fun loadProductOptions(productNumber: Int): List<OptionModel> = dataSource.fetchProductOptions(productNumber)
}
