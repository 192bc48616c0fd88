/*
 * Renders simple-item list data by giving it unchanged to SimpleItemListModule as the first
 * argument; the object holds no state.
 */
package kr.co.talvorix.common.ui.listing

import androidx.compose.runtime.Composable
import app.module.data.SimpleItemListData
import kr.co.talvorix.ui.module_compose.simple_item_list_module.SimpleItemListModule

internal object SimpleItemListFrameSlot {
    @Composable
    fun render(listData: SimpleItemListData) {
        SimpleItemListModule(
            listData,
        )
    }
}
