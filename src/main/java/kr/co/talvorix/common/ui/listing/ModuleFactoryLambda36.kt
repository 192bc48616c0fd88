/*
 * Renders TimeSaleModuleData by passing it positionally and unchanged to TimeSaleModule, keeping
 * no state in the wrapper.
 */
package kr.co.talvorix.common.ui.listing

import androidx.compose.runtime.Composable
import app.module.data.TimeSaleModuleData
import kr.co.talvorix.ui.module_compose.product_module.TimeSaleModule

internal object ModuleFactoryLambda36 {
  @Composable
  public fun invoke(data: TimeSaleModuleData) {
    TimeSaleModule(data)
  }
}
