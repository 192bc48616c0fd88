package kr.co.talvorix.ui.composition_local

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue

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

/** [categoryListener] as the modules read it: `CategoryLocal.categoryListener`, `CategoryLocal provides …`. */
object CategoryLocal {
    val categoryListener: ProvidableCompositionLocal<CategoryListener> get() = kr.co.talvorix.ui.composition_local.categoryListener

    infix fun provides(value: CategoryListener): ProvidedValue<CategoryListener> = categoryListener provides value
}
