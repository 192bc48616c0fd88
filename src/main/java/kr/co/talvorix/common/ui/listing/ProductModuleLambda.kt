/*
 * Composable renderer that passes ConvertedCategoryItemPageData to CategoryItemPageModule,
 * matching the content parameter type of ComposeModuleViewHolder.
 */
package kr.co.talvorix.common.ui.listing

import androidx.compose.runtime.Composable
import kr.co.talvorix.ui.module_compose.product_module.CategoryItemPageModule
import app.module.data.ConvertedCategoryItemPageData

internal val ProductModuleLambda: @Composable (ConvertedCategoryItemPageData) -> Unit = { item ->
    CategoryItemPageModule(item)
}
