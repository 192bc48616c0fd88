/*
 * Renders a titled simple-item list by passing its module data straight to
 * TitleAndSimpleItemListModule.
 */
package kr.co.talvorix.common.ui.listing

import androidx.compose.runtime.Composable
import kr.co.talvorix.data.module.TitleAndSimpleItemListModuleData
import kr.co.talvorix.ui.module_compose.product_module.TitleAndSimpleItemListModule

internal object ProductSlot {
    @Composable
    fun render(data: TitleAndSimpleItemListModuleData) {
        // The data goes in as the first argument, unchanged, and the slot holds no state.
        TitleAndSimpleItemListModule(
            data,
        )
    }
}
