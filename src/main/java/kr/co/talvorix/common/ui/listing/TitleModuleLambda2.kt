package kr.co.talvorix.common.ui.listing

import androidx.compose.runtime.Composable
import kr.co.talvorix.ui.module_compose.title_module.TitleModuleV2
import app.module.data.TitleModuleT2Data

/**
 * 타이틀 모듈
 */
internal val TitleModuleLambda2: @Composable (TitleModuleT2Data) -> Unit = { data ->
    TitleModuleV2 { data }
}
