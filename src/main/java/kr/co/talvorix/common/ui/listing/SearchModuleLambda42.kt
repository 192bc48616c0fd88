package kr.co.talvorix.common.ui.listing

import androidx.compose.runtime.Composable
import kr.co.talvorix.data.module.SearchKeywordShortcutData
import kr.co.talvorix.ui.module_compose.search_module.SearchKeywordShortcutTabBar

/**
 * 키워드 바로가기 탭바
 */
internal val SearchModuleLambda42: @Composable (SearchKeywordShortcutData) -> Unit = { data ->
    SearchKeywordShortcutTabBar(data)
}
