package kr.co.talvorix.common.ui.listing

import androidx.compose.runtime.Composable
import kr.co.talvorix.data.module.SrpBrandBannerModel
import kr.co.talvorix.ui.module_compose.search_module.SearchBrandBannerModule

/**
 * 브랜드 상품 탭바
 */
internal val SearchModuleLambda40: @Composable (SrpBrandBannerModel) -> Unit = { data ->
    SearchBrandBannerModule(data)
}
