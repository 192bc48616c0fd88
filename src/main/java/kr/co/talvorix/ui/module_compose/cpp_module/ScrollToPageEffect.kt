/*
 * Animates the pager to the page whose category title matches the given category, leaving the
 * pager where it is when nothing matches.
 */
package kr.co.talvorix.ui.module_compose.cpp_module

import androidx.compose.foundation.pager.PagerState
import app.module.data.CategoryData
import app.module.data.CategoryItemPageModuleV2Data

class ScrollToPageEffect(
    private val categoryBest: CategoryItemPageModuleV2Data,
    private val pagerState: PagerState,
    private val category: CategoryData
) {
    suspend operator fun invoke() {
        val index = categoryBest.categories?.indexOfFirst { it.title == category.title }
        // indexOfFirst yields -1 when no title matches, and the safe call yields null when
        // categories is null; both skip the scroll. With titles A, B, C, tapping B scrolls to page
        // 1.
        if (index != null && index != -1) {
            pagerState.animateScrollToPage(index)
        }
    }
}
