/*
 * Composable renderer that hands ReviewDataV2 to ReviewModuleV2 for use as list item content.
 */
package kr.co.talvorix.common.ui.listing

import androidx.compose.runtime.Composable
import kr.co.talvorix.ui.module_compose.review_module.ReviewModuleV2
import app.module.data.ReviewDataV2

internal val ReviewModuleLambda: @Composable (ReviewDataV2) -> Unit = { item ->
    ReviewModuleV2(item)
}
