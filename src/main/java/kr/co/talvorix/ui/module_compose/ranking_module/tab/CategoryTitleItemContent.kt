/*
 * Draws one title of a lazy list by index. A title is marked selected when its id equals the
 * selected item's id, so only ids are compared, and a null selection marks none.
 */
package kr.co.talvorix.ui.module_compose.ranking_module.tab

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.module.data.CategoryTitleData

internal class CategoryTitleItemContent(
    private val items: List<CategoryTitleData>,
    private val selectedItem: CategoryTitleData?,
    private val onTabSelected: (CategoryTitleData) -> Unit
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        val item = items[index]
        CategoryTitleItem(
            item = item.copy(isSelected = item.id == selectedItem?.id),
            onClick = onTabSelected
        )
    }
}
