/*
 * Holds two composable lambdas as single shared instances, each forwarding to a renderer object:
 * pager pages go to BannerPageLambda and placeholder content goes to BannerPlaceholderLambda.
 */
package kr.co.talvorix.ui.module_compose.banner_module.internal

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import kr.co.talvorix.data.module.ImageUrlAndLadingUrlItem

@OptIn(ExperimentalFoundationApi::class)
internal object BannerBaseSingletons {
    /**
     * Takes the pager state, the banner item and the page index, in that order.
     */
    val bannerPageComposable: @Composable (PagerState, ImageUrlAndLadingUrlItem, Int) -> Unit =
        { pagerState, item, page -> BannerPageLambda.renderBannerItem(pagerState, item, page) }
    val bannerPlaceholderComposable: @Composable (() -> Unit) -> Unit =
        { content -> BannerPlaceholderLambda.renderPlaceholder(content) }
}
