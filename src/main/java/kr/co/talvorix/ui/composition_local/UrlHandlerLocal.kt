package kr.co.talvorix.ui.composition_local

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.ProvidableCompositionLocal

/**
 * Local composition for [UrlHandler]
 */
val urlHandler = staticCompositionLocalOf<UrlHandler> {
    // Without a provider, openUrl silently does nothing.
    object : UrlHandler {
        override fun openUrl(urlString: String) {}
    }
}

/** [urlHandler] under the name the modules read. */
val UrlHandlerLocal: ProvidableCompositionLocal<UrlHandler> get() = urlHandler
