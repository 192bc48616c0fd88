package kr.co.talvorix.common.ui.listing

import androidx.compose.runtime.Composable
import kr.co.talvorix.ui.module_compose.menu_module.DrawerMenu
import app.module.data.DrawerMenuModuleData

/**
 * 메뉴 드로어 모듈
 */
internal val MenuModuleLambda18: @Composable (DrawerMenuModuleData) -> Unit = { data ->
    DrawerMenu(data)
}
