/*
 * Renders ThreeByTwoItemListModuleData by calling ThreeByTwoItemListModule as an extension on the
 * item, in ComposeModuleViewHolder's content shape.
 */
package kr.co.talvorix.common.ui.listing

import androidx.compose.runtime.Composable
import kr.co.talvorix.ui.module_compose.product_module.ThreeByTwoItemListModule
import app.module.data.ThreeByTwoItemListModuleData

internal val ProductThirdLambda: @Composable (ThreeByTwoItemListModuleData) -> Unit = { item ->
    item.ThreeByTwoItemListModule()
}
