/*
 * Renders the no-result model by passing it unchanged to SearchNoResultModule; this object holds
 * no state.
 */
package kr.co.talvorix.common.ui.listing

import androidx.compose.runtime.Composable
import kr.co.talvorix.data.module.SRPNoResultModel
import kr.co.talvorix.ui.module_compose.search_module.SearchNoResultModule

internal object SearchModuleSlot {
    @Composable
    fun render(model: SRPNoResultModel) {
        SearchNoResultModule(model)
    }
}
