package kr.co.talvorix.common.ui.listing

import androidx.compose.runtime.Composable
import kr.co.talvorix.data.module.SRPSelectedFilterListModel
import kr.co.talvorix.ui.module_compose.search_module.SearchFilterModule

/**
 * 선택된 필터 리스트 바
 */
internal val SearchModuleLambda43: @Composable (SRPSelectedFilterListModel) -> Unit = { data ->
    SearchFilterModule(data)
}
