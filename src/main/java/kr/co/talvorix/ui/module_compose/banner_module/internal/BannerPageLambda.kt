/*
 * Renders one banner page by drawing BannerBase.BannerContent with the page's item.
 */
package kr.co.talvorix.ui.module_compose.banner_module.internal

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kr.co.talvorix.data.module.ImageUrlAndLadingUrlItem

@OptIn(ExperimentalFoundationApi::class)
internal object BannerPageLambda {
    /**
     * The pager state and page index are accepted to match the shared lambda's signature.
     */
    @Composable
    fun renderBannerItem(pagerState: PagerState, item: ImageUrlAndLadingUrlItem, page: Int) {
        // Fills the whole page slot, so the banner size follows the pager's page size.
        BannerBase.BannerContent(
            modifier = Modifier.fillMaxSize(),
            content = item,
        )
    }
}
