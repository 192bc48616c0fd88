/*
 * Gives public access to the internal recommended-keyword lambda, so callers outside the module
 * share that instance.
 */
package kr.co.talvorix.ui.module_compose.search_module

import androidx.compose.runtime.Composable
import kr.co.talvorix.data.module.SRPRecommendKeywordModel

object SearchRecommendKeywordLambdaHolder {
    val lambda: @Composable (SRPRecommendKeywordModel) -> Unit = SearchRecommendKeywordLambda.Instance
}
