/*
 * Renders simple-item grid data through SimpleItemGridModule, keeping no state.
 */
package kr.co.talvorix.common.ui.listing

import androidx.compose.runtime.Composable
import app.module.data.SimpleItemGridData
import kr.co.talvorix.ui.module_compose.simple_item_list_module.SimpleItemGridModule

internal object SimpleItemListCarouselSlot {
    @Composable
    fun render(data: SimpleItemGridData) {
        // The data is passed by name as the module's data parameter, unchanged.
        SimpleItemGridModule(
            data = data,
        )
    }
}
