package kr.co.talvorix.common.ui.listing

import androidx.compose.runtime.Composable
import kr.co.talvorix.data.module.SrpRecommendKeywordListModel
import kr.co.talvorix.ui.module_compose.search_module.SearchRecommendKeywordModule

internal object SearchBarSlot {
    @Composable
    fun render(model: SrpRecommendKeywordListModel) {
        // Renders recommended keywords for the given model; this slot keeps no state.
        SearchRecommendKeywordModule(model)
    }
}
