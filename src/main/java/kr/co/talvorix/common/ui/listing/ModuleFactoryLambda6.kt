/*
 * Renders BigBannerData by forwarding it unchanged to BigBannerModule, with no state, layout or
 * logic of its own.
 */
package kr.co.talvorix.common.ui.listing

import androidx.compose.runtime.Composable
import kr.co.talvorix.data.module.v2.BigBannerData
import kr.co.talvorix.ui.module_compose.banner_module.BigBannerModule

internal object ModuleFactoryLambda6 {
  @Composable
  public fun invoke(data: BigBannerData) {
    BigBannerModule(data = data)
  }
}
