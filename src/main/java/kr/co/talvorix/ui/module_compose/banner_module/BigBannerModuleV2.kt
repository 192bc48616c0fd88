/*
 * Renders the v2 big banner as an auto-scrolling, endlessly looping image pager with the same
 * width-to-height ratio as BigBannerModule. It does not pass randomStart and shows only a dot
 * indicator at the bottom centre. BannerBase.PagerBanner supplies a current-page getter, and the
 * indicator reduces it modulo the item count to pick the active dot. No navigator or show-all
 * action is wired here.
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
import kr.co.talvorix.data.module.v2.BigBannerV2Data
import kr.co.talvorix.ui.module_compose.banner_module.internal.BannerBase

/*
    빅배너 v2

    - 심플한 indicator
*/
@Composable
fun BigBannerModuleV2(
    data: BigBannerV2Data,
) {
    // Serves as both the dot count and the modulus. With three items, page 5 gives 5 % 3 = 2,
    // which lights the third dot.
    val total = data.items.size

    // BottomCenter places the indicator slot, and the 12.dp bottom padding raises the dots above
    // the lower edge of the image.
    BannerBase.PagerBanner(
        arkItem = data,
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1.2286689f),
        alignment = Alignment.BottomCenter,
        list = data.items,
        isInfinite = true,
        autoScroll = true,
    ) { currentPage ->
        BannerBase.DotIndicator(
            modifier = Modifier
                .padding(
                    bottom = 12.dp,
                ),
            currentIndex = {
                currentPage() % total
            },
            count = {
                total
            },
        )
    }
}

@Preview(
    showBackground = true,
)
@Composable
private fun BigBannerModuleV2Preview() {
    // Preview data: three sample image items, which gives three dots.
    val items = mutableListOf(
        ImageUrlAndLadingUrlItem(
            imageUrl = "https://images.shop.example/lib/upload/home/banner004/867fba815b3e3794e5759534face5dfb.jpg",
            landingUrl = "",
        ),
        ImageUrlAndLadingUrlItem(
            imageUrl = "https://images.shop.example/lib/upload/home/banner004/800ebf02cf4bb2f4db3d391178590a51.png",
            landingUrl = "",
        ),
        ImageUrlAndLadingUrlItem(
            imageUrl = "https://images.shop.example/lib/upload/home/banner004/fc19e341a760368a0416ed3622e14622.jpg",
            landingUrl = "",
        ),
    )

    BigBannerModuleV2(
        data = BigBannerV2Data(
            items = items,
        ),
    )
}
