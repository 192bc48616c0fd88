/*
 * Exposes a static composition local carrying an ApiUrlHandler, plus two accessors that return
 * that same local for other callers.
 */
package kr.co.talvorix.ui.composition_local.event_handler

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Static local, so providing a new handler recomposes the whole provided subtree; with no
 * provider, every URL is ignored.
 */
val ApiUrlHandlerLocal: ProvidableCompositionLocal<ApiUrlHandler> = staticCompositionLocalOf {
    object : ApiUrlHandler {
        // Default handler ignores the URL
        override fun onApiUrl(apiUrl: String) {
        }
    }
}

/** [ApiUrlHandlerLocal] under the names the ranking modules read. */
@get:JvmName("apiUrlHandlerLocalAlias")
val apiUrlHandlerLocal: ProvidableCompositionLocal<ApiUrlHandler> get() = ApiUrlHandlerLocal

@JvmName("apiUrlHandlerLocalOf")
fun getApiUrlHandlerLocal(): ProvidableCompositionLocal<ApiUrlHandler> = ApiUrlHandlerLocal
