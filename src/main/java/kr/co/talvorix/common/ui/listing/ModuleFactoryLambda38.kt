/*
 * Renders UpNextModuleData by forwarding it unchanged to the upNextModule composable, with no
 * state held in the wrapper.
 */
package kr.co.talvorix.common.ui.listing

import androidx.compose.runtime.Composable
import app.module.data.UpNextModuleData
import kr.co.talvorix.ui.module_compose.product_module.upNextModule

internal object ModuleFactoryLambda38 {
  @Composable
  public fun invoke(data: UpNextModuleData) {
    upNextModule(data = data)
  }
}
