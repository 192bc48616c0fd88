package kr.co.talvorix.common.ui.listing

import androidx.compose.runtime.Composable
import app.module.data.SimpleItemGridV2Data
import kr.co.talvorix.ui.module_compose.product_module.SimpleItemGridModuleV2

internal object ProductListSlot {
    @Composable
    fun render(data: SimpleItemGridV2Data) {
        // Grid V2 data goes in as data; this slot holds no state.
        SimpleItemGridModuleV2(
            data,
        )
    }
}
