package kr.co.talvorix.ui.composition_local

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Local composition for [CategoryListener]
 */
val categoryListener = staticCompositionLocalOf<CategoryListener> {
    // Without a provider, item change notifications are silently ignored.
    object : CategoryListener {
        override fun onItemsChanged(items: List<*>) {
            // Default implementation - do nothing
        }
    }
}
