/*
 * Holds one shared composable lambda that draws a single big-banner page. Given the pager state,
 * the banner item and that page's index, it reads the pager's current page and scroll offset
 * fraction and passes them, with the item, to ImageSwipingBannerContent filling the available
 * space.
 */
package kr.co.talvorix.ui.module_compose.banner_module

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import kr.co.talvorix.data.module.ImageUrlAndLadingUrlItem

/**
 * BigBannerModuleV4 싱글톤
 */
internal object BigBannerModuleV4Singletons {
    /**
     * 빅배너 Pager 콘텐츠 람다
     *
     * - remember { derivedStateOf } 적용
     * - 페이지 오프셋/현재 페이지 상태를 파생 상태로 관리
     */
    val bigBannerPagerLambda:
        @Composable (PagerState, ImageUrlAndLadingUrlItem, Int) -> Unit = { state, data, pageIndex ->
            // derivedStateOf로 파생 상태 관리
            val currentPageOffsetFractionState = remember {
                // The value is read during composition below, so this page recomposes whenever the
                // offset fraction changes during a swipe.
                derivedStateOf { state.currentPageOffsetFraction }
            }
            val currentPageState = remember {
                // This remember has no key, so the derived state stays tied to the first
                // PagerState given at this call site.
                derivedStateOf { state.currentPage }
            }

            ImageSwipingBannerContent(
                modifier = Modifier.fillMaxSize(),
                item = data,
                pageIndex = pageIndex,
                currentPage = currentPageState.value,
                ratio = currentPageOffsetFractionState.value,
            )
        }
}
