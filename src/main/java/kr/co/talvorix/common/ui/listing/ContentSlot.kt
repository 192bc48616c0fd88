/*
 * Renders magazine page data by handing it unchanged to MagazineModule; this object keeps no
 * state.
 */
package kr.co.talvorix.common.ui.listing

import androidx.compose.runtime.Composable
import app.module.data.MagazinePageData
import kr.co.talvorix.ui.module_compose.content_module.MagazineModule

internal object ContentSlot {
    @Composable
    fun render(data: MagazinePageData) {
        MagazineModule(data)
    }
}
