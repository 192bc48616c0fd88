/*
 * Renders one SimpleItemData by passing it to SimpleItemV2 wrapped in a provider lambda.
 */
package kr.co.talvorix.ui.module_compose.simple_item_list_module

import androidx.compose.runtime.Composable
import app.module.data.SimpleItemData

internal val SimpleItemListModuleV2Lambda: @Composable (SimpleItemData) -> Unit = { data ->
    SimpleItemV2(dataProvider = { data })
}
