/*
 * Composable renderer that passes CategoryItemPageModuleV2Data to CategoryItemPageModuleV2,
 * matching the content parameter type of ComposeModuleViewHolder.
 */
package kr.co.talvorix.common.ui.listing

import androidx.compose.runtime.Composable
import kr.co.talvorix.ui.module_compose.cpp_module.CategoryItemPageModuleV2
import app.module.data.CategoryItemPageModuleV2Data

internal val CppModuleLambda: @Composable (CategoryItemPageModuleV2Data) -> Unit = { item ->
    CategoryItemPageModuleV2(item)
}
