package kr.co.talvorix.common.ui.listing

import androidx.compose.runtime.Composable
import kr.co.talvorix.data.module.SRPItemListHeaderModel
import kr.co.talvorix.ui.module_compose.search_module.SearchItemListHeaderModule

/**
 * 간소화된 서치 상품 리스팅 헤더
 */
internal val SearchModuleLambda45: @Composable (SRPItemListHeaderModel) -> Unit = { data ->
    SearchItemListHeaderModule(data)
}
