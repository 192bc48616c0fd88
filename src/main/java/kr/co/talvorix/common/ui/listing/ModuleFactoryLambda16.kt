/*
 * Renders MenuModuleV2Data through a stateless composable wrapper that passes the data
 * positionally and unchanged, so the callee's first parameter must accept it.
 */
package kr.co.talvorix.common.ui.listing

import androidx.compose.runtime.Composable
import app.module.data.MenuModuleV2Data
import kr.co.talvorix.ui.module_compose.menu_module.MenuModuleV2

/**
 * MenuModuleV2Data renders through MenuModuleV2, not MenuModule.
 */
internal object ModuleFactoryLambda16 {
  @Composable
  public fun invoke(data: MenuModuleV2Data) {
    MenuModuleV2(data)
  }
}
