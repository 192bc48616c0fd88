package kr.co.talvorix.ui.composition_local

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.autoSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.ProvidableCompositionLocal

/**
 * Save and restore state of composition by the given key.
 */
val saveableStateRegistry = staticCompositionLocalOf<SaveableStateRegistry?> { null }

/**
 * Remember and retrieve value by the given key.
 */
@Composable
fun <T : Any> rememberRootSaveable(key: String? = null, init: () -> T): T {
    val registry = saveableStateRegistry.current
    val saver = autoSaver<T>()
    // With no key, the position-based composite hash is used in base 36; for example, 35 becomes
    // "z".
    val saveKey = if (key.isNullOrEmpty()) currentCompositeKeyHash.toString(36) else key

    val state = rememberSaveable {
        // A value saved under saveKey is consumed here; with no registry, init() always runs.
        val restored = registry?.consumeRestored(saveKey)?.let {
            saver.restore(it)
        }

        mutableStateOf(restored ?: init())
    }

    // Registration runs once per key after composition; the provider saves the current value.
    DisposableEffect(saveKey) {
        val entry = registry?.registerProvider(saveKey) {
            with(saver) { SaverScope { registry.canBeSaved(it) }.save(state.getStateValue()) }
        }
        onDispose { entry?.unregister() }
    }

    return state.getStateValue()
}

private fun <T : Any> MutableState<T>.getStateValue(): T = this.value

/** [saveableStateRegistry] under the name the tab screen provides it by. */
val RootSaveableState: ProvidableCompositionLocal<SaveableStateRegistry?> get() = saveableStateRegistry
