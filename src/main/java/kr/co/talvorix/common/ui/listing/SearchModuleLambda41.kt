package kr.co.talvorix.common.ui.listing

import androidx.compose.runtime.Composable
import kr.co.talvorix.data.module.SRPCategoryNavigatorModel
import kr.co.talvorix.ui.module_compose.search_module.SearchCategoryNavigatorModule

/**
 * 카테고리 네비게이터
 */
internal val SearchModuleLambda41: @Composable (SRPCategoryNavigatorModel) -> Unit = { data ->
    SearchCategoryNavigatorModule(data)
}
