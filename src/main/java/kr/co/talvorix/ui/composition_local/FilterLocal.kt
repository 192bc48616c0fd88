/*
 * Provides a FilterListener through composition, with a no-op fallback so that reading it outside
 * any provider never fails.
 */
package kr.co.talvorix.ui.composition_local

import androidx.compose.runtime.staticCompositionLocalOf
import kr.co.talvorix.data.module.FilterInfo
import kr.co.talvorix.data.module.FilterType
import androidx.compose.runtime.ProvidableCompositionLocal

/**
 * This is a static local, so replacing the provided listener recomposes the whole subtree under
 * the provider, not only its readers.
 */
val filterListener = staticCompositionLocalOf<FilterListener> {
    object : FilterListener {
        override fun openFilterLayer(filterType: FilterType?) {}
        override fun onFilterApplied(filterData: FilterInfo) {}
        override fun onFilterCleared() {}
        override fun onFilterPreview(filterData: FilterInfo) {}
    }
}

/** [filterListener] as the modules read it: `FilterLocal.filterListener`. */
object FilterLocal {
    /**
     * The getter returns the same top-level local, so both names resolve to one key.
     */
    val filterListener: ProvidableCompositionLocal<FilterListener> get() = kr.co.talvorix.ui.composition_local.filterListener
}
