package kr.co.talvorix.common.ui.listing

import androidx.compose.runtime.Composable
import kr.co.talvorix.data.module.SearchCategoryNavigatorV2Model
import kr.co.talvorix.ui.module_compose.search_module.SearchCategoryNavigatorModuleV2

/**
 * 키워드 바로가기 탭바
 */
internal val SearchModuleLambda42: @Composable (SearchCategoryNavigatorV2Model) -> Unit = { data ->
    SearchCategoryNavigatorModuleV2(data)
}
