/*
 * Draws a full-width, swipeable band of banner images with a dot indicator laid over the bottom of
 * the pager. BandBannerModule passes the whole page data and its item list to
 * BannerBase.PagerBanner. It fills the pager's overlay slot with BannerBase.DotIndicator, which
 * learns the current page through a function rather than a fixed number.
 */
package kr.co.talvorix.ui.module_compose.banner_module

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.module.data.BandBannerPageData
import kr.co.talvorix.data.module.ImageUrlAndLadingUrlItem
import kr.co.talvorix.ui.module_compose.banner_module.internal.BannerBase

/**
 * currentPage is a function supplied by the pager; wrapping it in another lambda lets the
 * indicator read the page index each time it calls it, instead of fixing the value at this
 * composition.
 */
@Composable
fun BandBannerModule(data: BandBannerPageData) {
    // Height is width divided by 3.75, so a 360dp-wide banner is 96dp tall. The dot count reads
    // the same list passed as list, so dots always match pages; dots sit bottom-centre,
    // 12dp above the edge.
    BannerBase.PagerBanner(
        arkItem = data,
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(3.75f),
        alignment = Alignment.BottomCenter,
        list = data.items
    ) { currentPage ->
        BannerBase.DotIndicator(
            modifier = Modifier.padding(bottom = 12.dp),
            currentIndex = { currentPage() },
            count = { data.items.size }
        )
    }
}

/**
 * Sample with four banners, so the band should show four pages and four dots; every landing URL is
 * left empty.
 */
@Composable
private fun BandBannerModulePreview() {
    BandBannerModule(
        data = BandBannerPageData(
            items = listOf(
                ImageUrlAndLadingUrlItem(
                    "https://cdn.example/lib/upload/home/marketing_banner/1582284a7011e63f9a335ec12c5d73d5.jpg",
                    ""
                ),
                ImageUrlAndLadingUrlItem(
                    "https://cdn.example/lib/upload/home/marketing_banner/84c8378d0d233de816cf2d134502dfe2.jpg",
                    ""
                ),
                ImageUrlAndLadingUrlItem(
                    "https://cdn.example/lib/upload/home/marketing_banner/259694994c9e65be5d9bc494a84e5432.png",
                    ""
                ),
                ImageUrlAndLadingUrlItem(
                    "https://cdn.example/lib/upload/home/marketing_banner/62776ff8223645c32d05a8cfb8f19762.jpg",
                    ""
                )
            )
        )
    )
}
