package kr.co.talvorix.ui.composition_local

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.fragment.app.Fragment
import kr.co.talvorix.arklibrary.arch.ArkListFragment

/**
 * Local composition for [Fragment]; throws when no fragment has been provided.
 */
val fragment = staticCompositionLocalOf<Fragment> {
    // Reading this outside a provider fails at once, unlike the nullable locals that default to
    // null.
    throw IllegalStateException("LocalFragment not registered")
}

/**
 * Local composition for [ArkListFragment].
 */
val archComponent = staticCompositionLocalOf<ArkListFragment?> { null }
