package kr.co.talvorix.common.ui.listing

import androidx.compose.runtime.Composable
import app.module.data.ExhibitionT3Data
import kr.co.talvorix.ui.module_compose.exhibition_module.ExhibitionModuleV3

internal object ExhibitionSlot {
    @Composable
    fun render(data: ExhibitionT3Data) {
        // Exhibition data is passed straight to ExhibitionModuleV3 without any transformation.
        ExhibitionModuleV3(data)
    }
}
