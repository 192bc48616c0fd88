/*
 * Renders a related-keyword list model by handing it as-is to SearchRelatedKeywordModule, with no
 * state kept here.
 */
package kr.co.talvorix.common.ui.listing

import androidx.compose.runtime.Composable
import kr.co.talvorix.data.module.SrpRelatedKeywordListModel
import kr.co.talvorix.ui.module_compose.search_module.SearchRelatedKeywordModule

internal object SearchResultSlot {
    @Composable
    fun render(model: SrpRelatedKeywordListModel) {
        SearchRelatedKeywordModule(model)
    }
}
