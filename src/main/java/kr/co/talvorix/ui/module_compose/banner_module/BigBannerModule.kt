/*
 * Renders a large banner as an auto-scrolling, endlessly looping image pager that starts on a
 * random page. An indicator in the bottom-end corner shows the current position, the total and a
 * show-all action. BannerBase.PagerBanner runs the paging and passes a current-page getter into
 * the indicator lambda, which maps it back into the item range. The show-all action puts the whole
 * banner data into a Bundle and hands it to the navigator taken from NavigatorLocal.
 */
package kr.co.talvorix.ui.module_compose.banner_module

import android.os.Bundle
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kr.co.talvorix.data.module.ImageUrlAndLadingUrlItem
import kr.co.talvorix.data.module.v2.BigBannerData
import kr.co.talvorix.ui.composition_local.NavigatorLocal
import kr.co.talvorix.ui.module_compose.banner_module.internal.BannerBase

/*
    빅배너

    - 확장된 인디케이터
    - 전시보기 링크 포함
*/

@Composable
fun BigBannerModule(
    data: BigBannerData,
) {
    // Item count, used both as the indicator total and as the modulus that maps looping page
    // numbers back onto items.
    val total = data.items.size

    // Can be null; then the safe call below makes tapping show-all do nothing.
    val navigator = NavigatorLocal.current
    // The full data object goes into the Bundle as a Parcelable under the key "bannerData", so
    // anything reading it must use that key.
    val goExhibition: () -> Unit = {
        val bundle = Bundle()
        bundle.putParcelable("bannerData", data)
        navigator?.goExhibitionAll(bundle)
    }

    // With isInfinite the page number can run past the list size. With three items, page 7 gives 7
    // % 3 = 1, so the indicator marks the second item.
    BannerBase.PagerBanner(
        arkItem = data,
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1.2286689f),
        alignment = Alignment.BottomEnd,
        list = data.items,
        isInfinite = true,
        randomStart = true,
        autoScroll = true,
    ) { currentPage ->
        BannerBase.PageAndShowAllIndicator(
            modifier = Modifier.padding(16.dp),
            currentIndex = {
                currentPage() % total
            },
            count = {
                total
            },
            onShowAll = goExhibition,
        )
    }
}

@Preview(
    showBackground = true,
)
@Composable
private fun BigBannerModulePreview() {
    // Preview data: three sample image items, so the indicator shows a total of three.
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

    BigBannerModule(
        data = BigBannerData(
            items = items,
        ),
    )
}
