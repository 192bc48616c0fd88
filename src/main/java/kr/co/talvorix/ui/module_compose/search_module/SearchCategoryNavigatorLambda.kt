/*
 * Keeps one composable lambda that calls SearchCategoryNavigatorPlaceholder on the RowScope it
 * receives.
 */
package kr.co.talvorix.ui.module_compose.search_module

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object SearchCategoryNavigatorLambda {
    val Instance: @Composable (RowScope) -> Unit = { rowScope -> rowScope.SearchCategoryNavigatorPlaceholder() }
}
