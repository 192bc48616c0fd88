/*
 * Gives public access to the internal category-navigator lambda, so every caller shares the same
 * instance.
 */
package kr.co.talvorix.ui.module_compose.search_module

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object SearchCategoryNavigatorLambdaHolder {
    val lambda: @Composable (RowScope) -> Unit = SearchCategoryNavigatorLambda.Instance
}
