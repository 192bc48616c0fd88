/*
 * Renders one category title as a lazy list row, marking it selected by comparing its title with
 * the current selection and passing clicks through unchanged.
 */
package kr.co.talvorix.ui.module_compose.cpp_module

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.module.data.CategoryData

class CategoryTitleItemContent(
    private val categories: List<CategoryData>,
    private val selectedCategory: CategoryData?,
    private val onClick: (CategoryData) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val category = categories[index]
        // Matching is by title rather than by instance, and the flag is applied to a copy, so the
        // shared category list is never modified.
        val isSelected = category.title == selectedCategory?.title

        CategoryTitleItem(
            item = category.copy(isSelected = isSelected),
            onClick = onClick
        )
    }
}
