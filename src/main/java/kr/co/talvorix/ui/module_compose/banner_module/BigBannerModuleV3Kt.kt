/*
 * Shows a full-width paging banner built from a list of image items, with a bar indicator pinned
 * to its bottom centre. BannerBase.PagerBanner does the paging and calls back into the indicator
 * lambda. Each call passes the current page as a lambda. A preview feeds the banner three sample
 * images.
 */
package kr.co.talvorix.ui.module_compose.banner_module

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kr.co.talvorix.data.module.ImageUrlAndLadingUrlItem
import kr.co.talvorix.data.module.v2.BigBannerV3Data
import kr.co.talvorix.ui.module_compose.banner_module.internal.BannerBase

@Composable
fun BigBannerModuleV3(
    data: BigBannerV3Data,
) {
    // Counted once and shared by both indicator lambdas: the bar index is the page index modulo
    // this count, so index 7 with three items maps to bar 1.
    val count = data.items.size

    BannerBase.PagerBanner(
        arkItem = data,
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(3 / 4f),
        Alignment.BottomCenter,
        data.items,
        true,
        true,
        pageIndicator = { pageIndex ->
            BannerBase.BarIndicator(
                Modifier
                    .padding(
                        start = 40.dp,
                        end = 40.dp,
                        bottom = 24.dp
                    ),
                currentIndex = { pageIndex() % count },
                count = { count },
            )
        }
    )
}

@Composable
@Preview
private fun BigBannerModuleV3Preview() {
    // Builds three preview items, each with one of the listed image URLs and a blank second
    // argument.
    val mockImages = MutableList(3) {
        ImageUrlAndLadingUrlItem(
            "https://image.shop.example/lib/upload/home/banner005/${
                listOf(
                    "d5f3b15ff636d5d4e6bdbb8616d8407f.jpg",
                    "98039250c7f665cfc9a3c3dac40f2a1a.jpg",
                    "7e23eec2ae1d548b111e1868ac73e817.jpg"
                )[it]
            }",
            ""
        )
    }

    BigBannerModuleV3(BigBannerV3Data(items = mockImages))
}
