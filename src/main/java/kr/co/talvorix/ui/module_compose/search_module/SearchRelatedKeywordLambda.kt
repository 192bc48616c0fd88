/*
 * Keeps one composable lambda that renders RelatedKeywordItem for a related-keyword model. The
 * object creates it once, and all readers share it.
 */
package kr.co.talvorix.ui.module_compose.search_module

import androidx.compose.runtime.Composable
import kr.co.talvorix.data.module.SrpRelatedKeywordModel

internal object SearchRelatedKeywordLambda {
    val Instance: @Composable (SrpRelatedKeywordModel) -> Unit = { srpRelatedKeywordModel ->
        RelatedKeywordItem(srpRelatedKeywordModel)
    }
}
