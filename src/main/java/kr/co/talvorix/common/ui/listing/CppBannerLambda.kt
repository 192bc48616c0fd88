package kr.co.talvorix.common.ui.listing

import androidx.compose.runtime.Composable
import kr.co.talvorix.ui.module_compose.cpp_module.CategoryNavigatorModule
import app.module.data.CategoryNavigatorData

internal val CppBannerLambda: @Composable (CategoryNavigatorData) -> Unit = { item ->
    CategoryNavigatorModule(item)
}
