/*
 * Renders SingleImageBannerData by forwarding it unchanged to SingleImageBannerModule; the wrapper
 * adds no state, layout or logic.
 */
package kr.co.talvorix.common.ui.listing

import androidx.compose.runtime.Composable
import app.module.data.SingleImageBannerData
import kr.co.talvorix.ui.module_compose.banner_module.SingleImageBannerModule

internal object ModuleFactoryLambda13 {
  @Composable
  public fun invoke(data: SingleImageBannerData) {
    SingleImageBannerModule(data = data)
  }
}
