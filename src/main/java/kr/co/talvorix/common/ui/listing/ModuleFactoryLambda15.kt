/*
 * Renders MenuModuleData by forwarding it unchanged to the MenuModule composable, with no state of
 * its own.
 */
package kr.co.talvorix.common.ui.listing

import androidx.compose.runtime.Composable
import app.module.data.MenuModuleData
import kr.co.talvorix.ui.module_compose.menu_module.MenuModule

internal object ModuleFactoryLambda15 {
  @Composable
  public fun invoke(data: MenuModuleData) {
    MenuModule(data = data)
  }
}
