package kr.co.talvorix.ui.composition_local

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.viewpager2.widget.ViewPager2

/**
 * Null unless a ViewPager2 is provided, so readers must handle null.
 */
val viewPager = staticCompositionLocalOf<ViewPager2?> { null }
