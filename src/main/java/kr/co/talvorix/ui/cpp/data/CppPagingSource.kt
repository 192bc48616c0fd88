package kr.co.talvorix.ui.cpp.data

import kr.co.talvorix.arklibrary.arch.data.CacheRepository
import kr.co.talvorix.data.module.OptionModel
import kr.co.talvorix.data.module.ProductWishModel
import javax.inject.Inject

/**
 * fetch goes through CacheRepository; the three load calls reach the data source directly.
 */
class CppPagingSource @Inject constructor(private val dataSource: CppDataSource) : CacheRepository<CppRequest, CPPModel>(dataSource) {
    suspend fun loadHeader(itemNo: Int): ProductWishModel? = dataSource.fetchHeader(itemNo)
    suspend fun loadItemAvailability(itemNo: Int): Boolean = dataSource.fetchItemAvailability(itemNo)

    suspend fun loadProductTags(productNumber: Int): List<OptionModel> = dataSource.fetchProductTags(productNumber)
}
