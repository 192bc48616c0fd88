/*
 * Renders a big banner of fixed aspect ratio as an infinite, auto-scrolling pager over the data's
 * items, with an indicator drawn on top that is chosen by the data's indicator type. The pager
 * hands the indicator slot a lambda returning the raw page number, and each indicator maps it back
 * into the item range with a modulo by the item count. The page-and-show-all style also opens the
 * full exhibition screen, passing the whole data object in a Bundle. A preview builds three items
 * at a 3:4 size to show the bar-and-page style.
 */
package kr.co.talvorix.ui.module_compose.banner_module

import android.os.Bundle
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.module.data.IndicatorType

import kr.co.talvorix.data.module.ImageUrlAndLadingUrlItem
import kr.co.talvorix.data.module.v2.BigBannerV5Data
import kr.co.talvorix.ui.composition_local.NavigatorLocal
import kr.co.talvorix.ui.module_compose.banner_module.internal.BannerBase

@Composable
fun BigBannerModuleV5(data: BigBannerV5Data) {
    val navigator = NavigatorLocal.navigator.current

    // Each indicator divides the raw page by this count, so it must be non-zero whenever an
    // indicator is shown.
    val pageCounts = data.items.size

    // Keyed on the indicator type, so the alignment is recomputed only when that type changes;
    // only the page-and-show-all style sits in the bottom-end corner.
    val indicatorLayoutAlign = remember(data.indicatorType) {
        if (data.indicatorType == IndicatorType.PAGE_ALL) {
            Alignment.BottomEnd
        } else {
            Alignment.BottomCenter
        }
    }

    // The aspect ratio is width divided by height as a float; the preview's 3 by 4 gives 0.75,
    // making the banner 4/3 as tall as it is wide.
    BannerBase.PagerBanner(
        arkItem = data,
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(data.width / data.height.toFloat()),
        alignment = indicatorLayoutAlign,
        list = data.items,
        isInfinite = true,
        autoScroll = true,
    ) { currentPage ->
        when (data.indicatorType) {
            IndicatorType.PAGE_ALL -> {
                // Because the pager is infinite, the raw page grows past the list; with 3 items,
                // raw page 7 becomes 7 % 3 = 1, the second item.
                BannerBase.PageAndShowAllIndicator(
                    modifier = Modifier.padding(16.dp),
                    currentIndex = { currentPage() % pageCounts },
                    count = { pageCounts },
                    onShowAll = {
                        val bundle = Bundle().apply {
                            // The data is stored under this key; the navigator comes from a
                            // composition local and may be null, in which case the safe call skips
                            // navigation.
                            putParcelable(
                                "bannerV4Data",
                                data,
                            )
                        }
                        navigator?.goExhibitionAll(bundle)
                    },
                )
            }

            // Only bottom padding is set here, and the dots stay horizontally centered by the
            // BottomCenter alignment.
            IndicatorType.DOT -> {
                BannerBase.DotIndicator(
                    modifier = Modifier.padding(bottom = 12.dp),
                    currentIndex = { currentPage() % pageCounts },
                    count = { pageCounts },
                )
            }

            IndicatorType.BAR_PAGE -> {
                BannerBase.BarAndPageIndicator(
                    modifier = Modifier.padding(
                        start = 40.dp,
                        end = 40.dp,
                        bottom = 17.dp,
                    ),
                    currentIndex = { currentPage() % pageCounts },
                    count = { pageCounts },
                )
            }

            IndicatorType.BAR -> {
                BannerBase.BarIndicator(
                    modifier = Modifier.padding(
                        start = 40.dp,
                        end = 40.dp,
                        bottom = 24.dp,
                    ),
                    currentIndex = { currentPage() % pageCounts },
                    count = { pageCounts },
                )
            }

            // Nothing is drawn, though the alignment chosen above still falls to BottomCenter.
            IndicatorType.NONE -> {
                // no-op
            }
        }
    }
}

@ScreenPreviews
@Composable
private fun BigBannerModuleV5Preview() {
    // Change this value to preview another indicator style.
    val indicatorType = IndicatorType.BAR_PAGE
    // Landing URLs are empty, so the preview shows only images.
    val previewData = BigBannerV5Data(
        width = 3,
        height = 4,
        indicatorType = indicatorType,
        items = mutableListOf<ImageUrlAndLadingUrlItem>(
            ImageUrlAndLadingUrlItem(
                imageUrl = "https://cdn.example/lib/upload/home/main_banner/c7cbec48ce37425d592e208fa5d04ffd.jpg",
                landingUrl = "",
            ),
            ImageUrlAndLadingUrlItem(
                imageUrl = "https://cdn.example/lib/upload/home/main_banner/508ffd6399d77ac9e4aa34b5a5bbf989.jpg",
                landingUrl = "",
            ),
            ImageUrlAndLadingUrlItem(
                imageUrl = "https://cdn.example/lib/upload/home/main_banner/f4cbe299809abfd99995a75d7cbd7c95.jpg",
                landingUrl = "",
            ),
        ),
    )

    BigBannerModuleV5(previewData)
}
