/*
 * Renders one simple item through SimpleItem.
 */
package kr.co.talvorix.common.ui.listing

import androidx.compose.runtime.Composable
import app.module.data.SimpleItemData
import kr.co.talvorix.ui.module_compose.simple_item_list_module.SimpleItem

internal object SimpleItemListSlot {
    @Composable
    fun render(item: SimpleItemData) {
        // A lambda wraps the item, so SimpleItem gets a provider that returns that same item on
        // each call.
        SimpleItem(itemProvider = { item })
    }
}
