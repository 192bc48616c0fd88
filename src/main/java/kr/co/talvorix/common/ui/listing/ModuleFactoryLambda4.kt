/*
 * Renders TitleModuleV4Data by handing TitleModuleV4 a trailing lambda that returns the data,
 * rather than the data itself.
 */
package kr.co.talvorix.common.ui.listing

import androidx.compose.runtime.Composable
import app.module.data.TitleModuleV4Data
import kr.co.talvorix.ui.module_compose.title_module.TitleModuleV4

internal object ModuleFactoryLambda4 {
  @Composable
  public fun invoke(data: TitleModuleV4Data) {
    TitleModuleV4 { data }
  }
}
