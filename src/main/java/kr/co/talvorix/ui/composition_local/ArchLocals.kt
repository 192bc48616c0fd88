package kr.co.talvorix.ui.composition_local

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.fragment.app.Fragment
import kr.co.talvorix.arklibrary.arch.ArkListFragment
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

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
val archComponent = staticCompositionLocalOf<ArkListFragment<*, *>?> { null }

/** [fragment] under the name the tab screen reads. */
val LocalFragment: ProvidableCompositionLocal<Fragment> get() = fragment

/** The arch locals as the screens read them: `ArchLocals.fragment`, `ArchLocals.archComponent`, `ArchLocals.current` (the arch component). */
object ArchLocals {
    val fragment: ProvidableCompositionLocal<Fragment> get() = kr.co.talvorix.ui.composition_local.fragment

    val archComponent: ProvidableCompositionLocal<ArkListFragment<*, *>?> get() = kr.co.talvorix.ui.composition_local.archComponent

    val current: ArkListFragment<*, *>?
        @Composable @ReadOnlyComposable get() = archComponent.current
}
