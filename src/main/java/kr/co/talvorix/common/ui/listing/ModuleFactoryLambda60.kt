/*
 * Renders BottomButtonModuleData by forwarding it unchanged to BottomButtonModule; the wrapper
 * adds no state, layout or logic.
 */
package kr.co.talvorix.common.ui.listing

import androidx.compose.runtime.Composable
import app.module.data.BottomButtonModuleData
import kr.co.talvorix.ui.module_compose.etc_module.BottomButtonModule

internal object ModuleFactoryLambda60 {
  @Composable
  public fun invoke(data: BottomButtonModuleData) {
    BottomButtonModule(data = data)
  }
}
