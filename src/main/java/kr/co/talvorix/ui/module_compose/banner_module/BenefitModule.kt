/*
 * Lays out benefit banners as a horizontally scrolling row of square image tiles inside an
 * ArkListModule, which supplies the scroll state. Each BenefitModuleItemData is copied into an
 * ImageUrlAndLadingUrlItem and drawn by BannerBase.BannerContent, with a null landing URL becoming
 * an empty string. Tile size follows screen width, and the row scrolls with a speed-limited fling.
 */
package kr.co.talvorix.ui.module_compose.banner_module

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app.module.data.BenefitModuleData
import app.module.data.BenefitModuleItemData
import kr.co.talvorix.arklibrary.arch.list.compose.ArkListModule
import kr.co.talvorix.arklibrary.util.compose.rememberSpeedLimitedFlingBehavior
import kr.co.talvorix.etc.extension.compose.disableInterceptScroll
import kr.co.talvorix.data.module.ImageUrlAndLadingUrlItem
import kr.co.talvorix.ui.module_compose.banner_module.internal.BannerBase

@Composable
fun BenefitModule(data: BenefitModuleData) {
    // The scroll state comes from ArkListModule rather than being created here, so the row's
    // position belongs to that wrapper.
    ArkListModule(data) { scrollState ->
        val configuration = LocalConfiguration.current
        // Item size scales 140dp relative to a 360dp-wide screen
        val width = remember(configuration) {
            // Recomputed only when the configuration changes; a 411dp-wide screen gives 411 × 140
            // / 360 ≈ 159.8dp per tile.
            configuration.screenWidthDp * 140f / 360f
        }
        // Padding comes after horizontalScroll, so the 16dp side insets are part of the scrolled
        // content and move with the tiles rather than staying fixed at the edges.
        Row(
            modifier = Modifier
                .disableInterceptScroll()
                .horizontalScroll(
                    state = scrollState,
                    flingBehavior = rememberSpeedLimitedFlingBehavior()
                )
                .padding(start = 16.dp, end = 16.dp, bottom = 32.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // All items are composed at once, not lazily. The same width is used for both sides,
            // so each tile is square, and the tracking fields pass through unchanged.
            data.items.forEach { item ->
                BannerBase.BannerContent(
                    modifier = Modifier.size(width.dp),
                    content = ImageUrlAndLadingUrlItem(
                        imageUrl = item.imageUrl,
                        landingUrl = item.landingUrl.orEmpty(),
                        trackingInfo = item.trackingInfo,
                        amplitudeInfo = item.amplitudeInfo
                    )
                )
            }
        }
    }
}

/**
 * Three sample tiles with empty landing URLs and no tracking data.
 */
@Composable
private fun BenefitModulePreview() {
    BenefitModule(
        data = BenefitModuleData(
            items = listOf(
                BenefitModuleItemData(
                    imageUrl = "https://cdn.example/lib/upload/home/marketing_banner/3d05766d1782873a450c114d447c63b2.png",
                    landingUrl = "",
                    trackingInfo = null
                ),
                BenefitModuleItemData(
                    imageUrl = "https://cdn.example/lib/upload/home/marketing_banner/95539f2697720c4d24ca979fe8024bb1.png",
                    landingUrl = "",
                    trackingInfo = null
                ),
                BenefitModuleItemData(
                    imageUrl = "https://cdn.example/lib/upload/home/marketing_banner/4627c09907cd59490292bcd68815cb9c.png",
                    landingUrl = "",
                    trackingInfo = null
                )
            )
        )
    )
}
