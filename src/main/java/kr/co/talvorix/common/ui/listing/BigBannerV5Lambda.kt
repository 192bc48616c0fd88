/*
 * Draws BigBannerV5Data by handing it, unchanged and with nothing added, to BigBannerModuleV5.
 */
package kr.co.talvorix.common.ui.listing

import androidx.compose.runtime.Composable
import kr.co.talvorix.data.module.v2.BigBannerV5Data
import kr.co.talvorix.ui.module_compose.banner_module.BigBannerModuleV5

@Composable
fun BigBannerV5Lambda(data: BigBannerV5Data) {
    BigBannerModuleV5(data)
}
