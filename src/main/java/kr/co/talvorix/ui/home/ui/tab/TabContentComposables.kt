/*
 * Provides a shared composable lambda that fills a BoxScope tab area with the loading indicator.
 */
package kr.co.talvorix.ui.home.ui.tab

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import kr.co.talvorix.view.compose.TalvorixLoadingIndicator

object TabContentComposables {

    val tabContentLambda: @Composable BoxScope.() -> Unit = {
        TalvorixLoadingIndicator()
    }
}
