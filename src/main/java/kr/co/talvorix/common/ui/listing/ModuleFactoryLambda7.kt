/*
 * Renders BigBannerV2Data by forwarding it unchanged to BigBannerModuleV2; the wrapper adds no
 * state, layout or logic.
 */
package kr.co.talvorix.common.ui.listing

import androidx.compose.runtime.Composable
import kr.co.talvorix.data.module.v2.BigBannerV2Data
import kr.co.talvorix.ui.module_compose.banner_module.BigBannerModuleV2

internal object ModuleFactoryLambda7 {
  @Composable
  public fun invoke(data: BigBannerV2Data) {
    BigBannerModuleV2(data = data)
  }
}
