package kr.co.talvorix.common.ui.listing

import androidx.compose.runtime.Composable
import app.module.data.CategoryKeyModuleData
import kr.co.talvorix.ui.module_compose.etc_module.CategoryKeyModule

/**
 * Stateless wrapper that forwards CategoryKeyModuleData unchanged to CategoryKeyModule.
 */
internal object ModuleFactoryLambda59 {
  @Composable
  public fun invoke(data: CategoryKeyModuleData) {
    CategoryKeyModule(data)
  }
}
