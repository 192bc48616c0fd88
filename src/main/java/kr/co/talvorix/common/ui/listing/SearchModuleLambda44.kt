package kr.co.talvorix.common.ui.listing

import androidx.compose.runtime.Composable
import kr.co.talvorix.data.module.SRPItemHeaderModel
import kr.co.talvorix.ui.module_compose.search_module.SearchItemHeaderModule

/**
 * 아이템 헤더
 */
internal val SearchModuleLambda44: @Composable (SRPItemHeaderModel) -> Unit = { data ->
    SearchItemHeaderModule(data)
}
