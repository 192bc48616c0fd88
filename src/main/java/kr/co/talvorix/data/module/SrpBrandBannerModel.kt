/*
 * Brand banner shown in search results, identified by brand code for list diffing.
 */
package kr.co.talvorix.data.module

import app.ui.model.ApiModel
import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

/**
 * srp 브랜드 배너 데이터
 */
@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class SrpBrandBannerModel(
    val title: String,
    val krTitle: String,
    val imageUrl: String,
    private val brandCode: Int,
    val description: String,
    val isFavoriteBrand : Boolean,
    val brandWishApi : ApiModel
) : ArkItem<SrpBrandBannerModel> {

    /**
     * Two banners with the same brandCode count as one item even when their favorite flag differs,
     * and areContentsTheSame then reports that change.
     */
    override fun isItemTheSame(target: SrpBrandBannerModel): Boolean = brandCode == target.brandCode

    override fun areContentsTheSame(target: SrpBrandBannerModel): Boolean = this == target
}
