/*
 * Renders converted tab module data by giving it, unchanged, to TabModule; the object holds no
 * state.
 */
package kr.co.talvorix.common.ui.listing

import androidx.compose.runtime.Composable
import app.module.data.ConvertedTabModuleData
import kr.co.talvorix.ui.module_compose.ranking_module.tab.TabModule

internal object RankingTabSlot {
    @Composable
    fun render(data: ConvertedTabModuleData) {
        TabModule(data)
    }
}
