package kr.co.talvorix.common.ui.listing

import androidx.compose.runtime.Composable
import app.module.data.TitleModuleV5Data
import kr.co.talvorix.ui.module_compose.title_module.TitleModuleV5

internal object TitleSlot {
    @Composable
    fun render(data: TitleModuleV5Data) {
        // Title data fills the data parameter; the slot itself holds no state.
        TitleModuleV5(
            data,
        )
    }
}
