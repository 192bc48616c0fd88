/*
 * Renders LineBannerModuleData by forwarding it unchanged to LineBannerModule; the wrapper adds no
 * state, layout or logic.
 */
package kr.co.talvorix.common.ui.listing

import androidx.compose.runtime.Composable
import app.module.data.LineBannerModuleData
import kr.co.talvorix.ui.module_compose.banner_module.LineBannerModule

internal object ModuleFactoryLambda14 {
  @Composable
  public fun invoke(data: LineBannerModuleData) {
    LineBannerModule(data = data)
  }
}
