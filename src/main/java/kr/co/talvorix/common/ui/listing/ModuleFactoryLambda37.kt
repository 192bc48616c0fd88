/*
 * Renders TimeSaleModuleV2Data by forwarding it unchanged to TimeSaleModuleV2; the wrapper adds no
 * state, layout or logic.
 */
package kr.co.talvorix.common.ui.listing

import androidx.compose.runtime.Composable
import app.module.data.TimeSaleModuleV2Data
import kr.co.talvorix.ui.module_compose.product_module.TimeSaleModuleV2

internal object ModuleFactoryLambda37 {
  @Composable
  public fun invoke(data: TimeSaleModuleV2Data) {
    TimeSaleModuleV2(data = data)
  }
}
