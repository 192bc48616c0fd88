package kr.co.talvorix.ui.composition_local

import androidx.compose.runtime.staticCompositionLocalOf
import kr.co.talvorix.common.ui.navigation.NavigationRouter

/**
 * Local composition for [NavigationRouter].
 */
val navigator = staticCompositionLocalOf<NavigationRouter?> { null }
