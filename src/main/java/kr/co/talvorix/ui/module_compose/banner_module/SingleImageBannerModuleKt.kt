/*
 * Shows one banner image across the full width by copying the data's image URL, landing URL and
 * tracking info into an ImageUrlAndLadingUrlItem and handing it to BannerBase.BannerContent for
 * rendering.
 */
package kr.co.talvorix.ui.module_compose.banner_module

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import app.module.data.SingleImageBannerData
import kr.co.talvorix.data.module.ImageUrlAndLadingUrlItem
import kr.co.talvorix.ui.module_compose.banner_module.internal.BannerBase

@Composable
fun SingleImageBannerModule(data: SingleImageBannerData) {
    // Aspect ratio 1.5 ties height to width: at 360dp wide the banner is 240dp tall.
    BannerBase.BannerContent(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1.5f),
        content = ImageUrlAndLadingUrlItem(
            imageUrl = data.imageUrl,
            landingUrl = data.landingUrl,
            trackingInfo = data.trackingInfo,
        )
    )
}

/**--------------------------------------Preview--------------------------------------**/
@Composable
@Preview
private fun SingleImageBannerModulePreview() {
    // trackingInfo is not passed here, so the data class default applies.
    SingleImageBannerModule(
        SingleImageBannerData(
            imageUrl = "https://image.shop.example/lib/upload/home/banner001/8f64379e4cbfcfb1a953a6c8f4347ab8.jpg",
            landingUrl = "https://shop.example/m/etc/selling_event_view/2076"
        )
    )
}
