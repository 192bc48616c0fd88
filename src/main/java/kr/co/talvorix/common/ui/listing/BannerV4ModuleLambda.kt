package kr.co.talvorix.common.ui.listing

import androidx.compose.runtime.Composable
import kr.co.talvorix.data.module.v2.BigBannerV4Data
import kr.co.talvorix.ui.module_compose.banner_module.BigBannerModuleV4

/**
 * 빅배너 v4 모듈 Lambda
 */
internal val BannerV4ModuleLambda: @Composable (BigBannerV4Data) -> Unit = { data ->
    BigBannerModuleV4(data)
}
