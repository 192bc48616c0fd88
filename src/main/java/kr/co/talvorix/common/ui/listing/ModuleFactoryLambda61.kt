/*
 * Renders BottomButtonModuleV2Data by forwarding it unchanged to BottomButtonModuleV2; the wrapper
 * adds no state, layout or logic.
 */
package kr.co.talvorix.common.ui.listing

import androidx.compose.runtime.Composable
import app.module.data.BottomButtonModuleV2Data
import kr.co.talvorix.ui.module_compose.etc_module.BottomButtonModuleV2

internal object ModuleFactoryLambda61 {
  @Composable
  public fun invoke(data: BottomButtonModuleV2Data) {
    BottomButtonModuleV2(data = data)
  }
}
