package kr.co.talvorix.common.ui.listing

import androidx.compose.runtime.Composable
import kr.co.talvorix.data.module.v2.BigBannerV3Data
import kr.co.talvorix.ui.module_compose.banner_module.BigBannerModuleV3

/**
 * 빅배너 v3 모듈 Lambda
 */
internal val BannerV3ModuleLambda: @Composable (BigBannerV3Data) -> Unit = { data ->
    BigBannerModuleV3(data)
}
