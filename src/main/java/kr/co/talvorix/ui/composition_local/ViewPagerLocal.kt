/*
 * Shares a nullable ViewPager2 through composition, and readers get null until one is provided.
 */
package kr.co.talvorix.ui.composition_local

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.viewpager2.widget.ViewPager2
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue

/**
 * This is a static local, so changing the provided pager recomposes the whole provided subtree.
 */
val viewPager = staticCompositionLocalOf<ViewPager2?> { null }

/** [viewPager] as the callers read it: `ViewPagerLocal.viewPager`, `ViewPagerLocal provides …`. */
object ViewPagerLocal {
    val viewPager: ProvidableCompositionLocal<ViewPager2?> get() = kr.co.talvorix.ui.composition_local.viewPager

    /**
     * Binds the value to the top-level local for CompositionLocalProvider.
     */
    infix fun provides(value: ViewPager2?): ProvidedValue<ViewPager2?> = viewPager provides value
}
