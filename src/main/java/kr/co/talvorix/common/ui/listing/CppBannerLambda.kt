/*
 * Composable renderer that hands CategoryNavigatorV2Data to CategoryNavigatorModule, in the
 * item-to-content shape ComposeModuleViewHolder accepts.
 */
package kr.co.talvorix.common.ui.listing

import androidx.compose.runtime.Composable
import kr.co.talvorix.ui.module_compose.cpp_module.CategoryNavigatorModule
import app.module.data.CategoryNavigatorV2Data

internal val CppBannerLambda: @Composable (CategoryNavigatorV2Data) -> Unit = { item ->
    CategoryNavigatorModule(item)
}
