package kr.co.talvorix.common.ui.listing

import androidx.compose.runtime.Composable
import app.module.data.MenuModuleData2
import kr.co.talvorix.ui.module_compose.menu_module.MenuList

/**
 * MenuModuleData2 renders through MenuList, not MenuModule.
 */
internal object ModuleFactoryLambda16 {
  @Composable
  public fun invoke(data: MenuModuleData2) {
    MenuList(data = data)
  }
}
