/*
 * Handles a category tap by recording it as selected, then launching a coroutine that animates the
 * pager to the matching page through ScrollToPageEffect.
 */
package kr.co.talvorix.ui.module_compose.cpp_module

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.module.data.CategoryData
import app.module.data.CategoryItemPageModuleV2Data

class PageSelectHandler(
    private val scope: CoroutineScope,
    private val selectedCategory: MutableState<CategoryData?>,
    private val categoryBest: CategoryItemPageModuleV2Data,
    private val pagerState: PagerState
) : (CategoryData) -> Unit {
    override fun invoke(category: CategoryData) {
        // The selection is set before scrolling, so the title row highlights at once instead of
        // waiting for the animation to finish.
        selectedCategory.value = category
        // animateScrollToPage suspends and invoke does not, so the scroll is launched in the
        // supplied scope.
        scope.launch {
            ScrollToPageEffect(categoryBest, pagerState, category)()
        }
    }
}
