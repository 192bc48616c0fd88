package kr.co.talvorix.common.ui.listing

import androidx.compose.runtime.Composable
import kr.co.talvorix.data.module.BrandPickV2Data
import kr.co.talvorix.ui.module_compose.brand_pick_module.BrandPickModuleV2

internal object BrandPickSlot {
    @Composable
    fun render(data: BrandPickV2Data) {
        // The brand pick data is given as the module's data parameter, unchanged.
        BrandPickModuleV2(data)
    }
}
