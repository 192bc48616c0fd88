package kr.co.talvorix.ui.srp.data

import app.ui.model.ApiModel
import kr.co.talvorix.arklibrary.arch.data.CacheRepository
import kr.co.talvorix.arklibrary.arkson.Arkson
import kr.co.talvorix.data.module.BrandWishModel
import kr.co.talvorix.data.module.SRPModel
import javax.inject.Inject

class WishBrandRepository @Inject constructor(
    private val dataSource: ProductRecommendationRepository
) : CacheRepository<SrpRequest, SRPModel>(dataSource) {

    /**
     * 브랜드 찜 추가
     * @param apiModel [ApiModel], API 호출에 필요한 정보
     * @return [BrandWishModel], 찜 추가 결과
     */
    suspend fun addWishBrand(apiModel: ApiModel): BrandWishModel? {
        // A missing "addWishBrandApi" entry returns null without making a request.
        val api = apiModel.apis["addWishBrandApi"] ?: return null
        val method = apiModel.method

        // The raw response body is parsed into BrandWishModel.
        return Arkson.fromJson(dataSource.fetchRawBody(method, api) ?: return null, BrandWishModel::class.java) as? BrandWishModel
    }

    /**
     * 브랜드 찜 삭제
     * @param apiModel [ApiModel], API 호출에 필요한 정보
     * @return [Boolean], 찜 삭제 결과
     */
    suspend fun deleteWishBrand(apiModel: ApiModel): Boolean {
        // A missing "deleteWishBrandApi" entry returns false, the same result as a failed delete.
        val api = apiModel.apis["deleteWishBrandApi"] ?: return false
        val method = apiModel.method

        return dataSource.checkRequestSucceeded(method, api)
    }

    suspend fun addWishItem(itemNo: Int) = dataSource.addWishItem(itemNo)

    suspend fun removeWishItem(itemNo: Int) = dataSource.removeWishItem(itemNo)

    suspend fun fetchProductOptions(productNumber: Int) = dataSource.fetchProductOptions(productNumber)

    companion object
}
