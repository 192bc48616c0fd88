package kr.co.talvorix.common.ui.listing

import androidx.compose.runtime.Composable
import kr.co.talvorix.ui.module_compose.menu_module.ShortcutMenuModule
import app.module.data.MenuModuleV3Data

/**
 * 메뉴 바로가기 v3 모듈 Lambda
 */
internal val MenuModuleLambda17: @Composable (MenuModuleV3Data) -> Unit = { data ->
    ShortcutMenuModule(data)
}
