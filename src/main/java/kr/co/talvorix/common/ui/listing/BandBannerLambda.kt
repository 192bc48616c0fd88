/*
 * Renders a band banner page by passing its data unchanged to BandBannerModule.
 */
package kr.co.talvorix.common.ui.listing

import androidx.compose.runtime.Composable
import kr.co.talvorix.ui.module_compose.banner_module.BandBannerModule
import app.module.data.BandBannerPageData

@Composable
fun BandBannerLambda(data: BandBannerPageData) {
    BandBannerModule(data)
}
