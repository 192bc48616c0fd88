/*
 * Copies the pager's settled page back into the selected category, the opposite direction from
 * PageSelectHandler, so a swipe updates the highlighted title.
 */
package kr.co.talvorix.ui.module_compose.cpp_module

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import app.module.data.CategoryData
import app.module.data.CategoryItemPageModuleV2Data

class SelectedPageSyncEffect(
    private val categoryBest: CategoryItemPageModuleV2Data,
    private val pagerState: PagerState,
    private val selectedCategory: MutableState<CategoryData?>
) {
    suspend operator fun invoke() {
        val safeIndex = pagerState.settledPage
        // getOrNull turns an out-of-range page or a null category list into a null selection
        // instead of an exception.
        val category = categoryBest.categories?.getOrNull(safeIndex)
        selectedCategory.value = category
    }
}
