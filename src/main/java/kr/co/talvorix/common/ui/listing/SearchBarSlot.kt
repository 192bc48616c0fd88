/*
 * Renders a recommended-keyword list model by passing it directly to SearchRecommendKeywordModule,
 * with no state or transformation in between.
 */
package kr.co.talvorix.common.ui.listing

import androidx.compose.runtime.Composable
import kr.co.talvorix.data.module.SRPRecommendKeywordListModel
import kr.co.talvorix.ui.module_compose.search_module.SearchRecommendKeywordModule

internal object SearchBarSlot {
    @Composable
    fun render(model: SRPRecommendKeywordListModel) {
        SearchRecommendKeywordModule(model)
    }
}
