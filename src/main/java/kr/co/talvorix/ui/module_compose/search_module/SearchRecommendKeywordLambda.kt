/*
 * Keeps one composable lambda that renders RecommendKeywordItem for the recommended-keyword model
 * it is given.
 */
package kr.co.talvorix.ui.module_compose.search_module

import androidx.compose.runtime.Composable
import kr.co.talvorix.data.module.SRPRecommendKeywordModel

internal object SearchRecommendKeywordLambda {
    val Instance: @Composable (SRPRecommendKeywordModel) -> Unit = { keyword ->
        RecommendKeywordItem(keyword)
    }
}
