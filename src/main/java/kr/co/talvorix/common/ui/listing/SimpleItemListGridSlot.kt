package kr.co.talvorix.common.ui.listing

import androidx.compose.runtime.Composable
import app.module.data.SimpleItemListModuleV2Data
import kr.co.talvorix.ui.module_compose.simple_item_list_module.SimpleItemListModuleV2

internal object SimpleItemListGridSlot {
    @Composable
    fun render(data: SimpleItemListModuleV2Data) {
        // The data object is passed as the module's data argument, unchanged.
        SimpleItemListModuleV2(
            data,
        )
    }
}
