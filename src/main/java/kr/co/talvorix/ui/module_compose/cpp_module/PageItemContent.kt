/*
 * Renders one pager page as the content of the category at that page index.
 */
package kr.co.talvorix.ui.module_compose.cpp_module

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import app.module.data.CategoryItemPageModuleV2Data

class PageItemContent(private val categoryBest: CategoryItemPageModuleV2Data) {
    @Composable
    fun renderPage(scope: PagerScope, page: Int) {
        // A null category list, an out-of-range page or null contents renders nothing instead of
        // throwing.
        categoryBest.categories
            ?.getOrNull(page)
            ?.contents
            ?.let { CategoryItemPage(content = it) }
    }
}
