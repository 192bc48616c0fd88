/*
 * Renders a full-width 5:6 banner pager that loops and auto-scrolls through image items, with a
 * page counter and a show-all action that hands the whole data set to the navigator. Each page
 * draws its image shifted sideways in proportion to the swipe ratio inside a clipped frame. A tap
 * records tracking events and then opens the item's landing URL. Both composables read the
 * navigator from a composition local and skip navigation when it is null.
 */
package kr.co.talvorix.ui.module_compose.banner_module

import android.os.Bundle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kr.co.talvorix.arklibrary.util.compose.ArkImage
import kr.co.talvorix.common.tracking.TrackingManager
import kr.co.talvorix.data.module.ImageUrlAndLadingUrlItem
import kr.co.talvorix.data.module.v2.BigBannerV4Data
import kr.co.talvorix.ui.composition_local.NavigatorLocal
import kr.co.talvorix.ui.module_compose.banner_module.internal.BannerBase

@Composable
fun BigBannerModuleV4(
    data: BigBannerV4Data,
) {
    val navigator = NavigatorLocal.navigator.current
    // The item count is read once and used by the indicator lambdas below.
    val size = data.items.size
    BannerBase.PagerBanner(
        arkItem = data,
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(5f/6),
        alignment = Alignment.BottomEnd,
        list = data.items,
        isInfinite = true,
        autoScroll = true,
        randomStart = data.isRandomMode,
        pageContent = BigBannerModuleV4Singletons.bigBannerPagerLambda,
        pageIndicator = { currentPage ->
            BannerBase.PageAndShowAllIndicator(
                modifier = Modifier.padding(16.dp),
                currentIndex = { currentPage() % size },
                count = { size },
                onShowAll = {
                    val bundle = Bundle()
                    bundle.putParcelable("bannerV4Data", data)
                    navigator?.goExhibitionAll(bundle)
                }
            )
        }
    )
}

@Preview
@Composable
private fun BigBannerModuleV4Preview() {
    val items = mutableListOf(
        ImageUrlAndLadingUrlItem("https://image.shop.example/lib/upload/home/main_banner/c7cbec48ce37425d592e208fa5d04ffd.jpg", ""),
        ImageUrlAndLadingUrlItem("https://image.shop.example/lib/upload/home/main_banner/508ffd6399d77ac9e4aa34b5a5bbf989.jpg", ""),
        ImageUrlAndLadingUrlItem("https://image.shop.example/lib/upload/home/main_banner/f4cbe299809abfd99995a75d7cbd7c95.jpg", "")
    )

    BigBannerModuleV4(BigBannerV4Data(items, true, null))
}

@Composable
internal fun ImageSwipingBannerContent(
    modifier: Modifier,
    item: ImageUrlAndLadingUrlItem,
    pageIndex: Int,
    currentPage: Int,
    ratio: Float
) {
    // Screen width in dp is the reference for all page offsets below.
    val screenWidth = LocalConfiguration.current.screenWidthDp

    // Horizontal image offset for the current and neighbouring pages, scaled by the swipe ratio
    val offsetX: Dp = when (pageIndex) {
        currentPage -> {
            val offsetRatio = screenWidth * ratio / 2f
            offsetRatio.dp
        }
        // With width 360 and ratio 0.2 the current page moves 36dp, the next page sits at
        // -(180-36) = -144dp, the previous at 180+36 = 216dp, and any other page stays at 0.
        currentPage + 1 -> {
            val halfWidth = screenWidth / 2f
            val offsetRatio = screenWidth * ratio / 2f
            -(halfWidth - offsetRatio).dp
        }
        currentPage - 1 -> {
            val halfWidth = screenWidth / 2f
            val offsetRatio = screenWidth * ratio / 2f
            (halfWidth + offsetRatio).dp
        }
        else -> 0f.dp
    }

    val navigator = NavigatorLocal.navigator.current

    // Remembered so the same source survives recomposition.
    val interactionSource = remember { MutableInteractionSource() }

    // Clipping keeps the offset image from drawing outside the page bounds.
    Box(
        modifier = modifier.graphicsLayer(clip = true),
        contentAlignment = Alignment.TopStart
    ) {
        ArkImage(
            data = item.imageUrl,
            modifier = modifier
                .offset(x = offsetX)
                .clickable(interactionSource, null) {
                    // Tracking runs before navigation, so a tap is logged even when no navigator
                    // is present.
                    TrackingManager.trackEvent { hub ->
                        hub.configureFirebaseLazy { item.trackingInfo }
                        hub.configureAmplitude { item.amplitudeInfo }
                    }
                    navigator?.goWeb(item.landingUrl)
                },
            contentScale = ContentScale.FillBounds
        )
    }
}
