/*
 * Exposes one nullable NavigationRouter composition local through several paths: a top-level
 * value, an alias, and an object with a property, a getter, a current reader and provides. All of
 * them resolve to the same static local, so a router provided through any one is seen by all. With
 * no provider, readers get null.
 */
package kr.co.talvorix.ui.composition_local

import androidx.compose.runtime.staticCompositionLocalOf
import kr.co.talvorix.common.ui.navigation.NavigationRouter
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.ProvidedValue

/**
 * Local composition for [NavigationRouter].
 */
val navigator = staticCompositionLocalOf<NavigationRouter?> { null }

/** [navigator] under the name most modules read: `LocalNavigator.current`. */
val LocalNavigator: ProvidableCompositionLocal<NavigationRouter?> get() = navigator

/** [navigator] as the modules read it: `NavigatorLocal.current`, `NavigatorLocal.navigator`, `NavigatorLocal provides …`. */
object NavigatorLocal {
    /**
     * JvmName keeps this property's JVM getter from clashing with getNavigator() below.
     */
    @get:JvmName("navigatorLocal")
    val navigator: ProvidableCompositionLocal<NavigationRouter?> get() = kr.co.talvorix.ui.composition_local.navigator

    fun getNavigator(): ProvidableCompositionLocal<NavigationRouter?> = navigator

    val current: NavigationRouter?
        @Composable @ReadOnlyComposable get() = navigator.current

    /**
     * Pairs the value with the shared local for CompositionLocalProvider.
     */
    infix fun provides(value: NavigationRouter?): ProvidedValue<NavigationRouter?> = navigator provides value
}
