/*
 * Renders a recommended-item list model through SearchRecommendItemListModule, handing the model
 * over unchanged; the slot object keeps no state.
 */
package kr.co.talvorix.common.ui.listing

import androidx.compose.runtime.Composable
import kr.co.talvorix.data.module.SRPRecommendItemListModel
import kr.co.talvorix.ui.module_compose.search_module.SearchRecommendItemListModule

internal object SearchFilterSlot {
    @Composable
    fun render(model: SRPRecommendItemListModel) {
        SearchRecommendItemListModule(
            model,
        )
    }
}
