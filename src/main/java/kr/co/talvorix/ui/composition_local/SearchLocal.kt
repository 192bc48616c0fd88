package kr.co.talvorix.ui.composition_local

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.ProvidableCompositionLocal

/**
 * Local composition for [SearchListener]
 */
val searchListener = staticCompositionLocalOf<SearchListener> {
    // Default used when no SearchListener is provided, so searches, category loads and keyword
    // changes are all ignored.
    object : SearchListener {
        override fun onKeywordSearch(keyword: String) {
            // Default implementation - do nothing
        }

        override fun loadCategory(url: String, openNewPage: Boolean) {
            // Default implementation - do nothing
        }

        override fun onKeywordChange(keyword: String) {
            // Default implementation - do nothing
        }
    }
}

/** [searchListener] under the names the modules read. */
val LocalSearchListener: ProvidableCompositionLocal<SearchListener> get() = searchListener

val LocalSearchCallback: ProvidableCompositionLocal<SearchListener> get() = searchListener

object SearchLocal {
    val searchListener: ProvidableCompositionLocal<SearchListener> get() = kr.co.talvorix.ui.composition_local.searchListener
}
