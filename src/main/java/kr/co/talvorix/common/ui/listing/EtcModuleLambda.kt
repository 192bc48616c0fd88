package kr.co.talvorix.common.ui.listing

import androidx.compose.runtime.Composable
import kr.co.talvorix.data.module.VerticalMarginData
import kr.co.talvorix.ui.module_compose.etc_module.Render

internal val EtcModuleLambda: @Composable (VerticalMarginData) -> Unit = { item ->
    Render(item)
}
