/*
 * Lets a composable react to the lifecycle events of the current LocalLifecycleOwner by adding a
 * LifecycleEventObserver when the effect starts and removing it on dispose. The handler and the
 * owner are both read through rememberUpdatedState.
 */
package kr.co.talvorix.etc.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

@Composable
fun OnLifecycleEvent(onEvent: (owner: LifecycleOwner, event: Lifecycle.Event) -> Unit) {
    val eventHandler = rememberUpdatedState(newValue = onEvent)
    val lifecycleOwner = rememberUpdatedState(newValue = LocalLifecycleOwner.current)

    // lifecycleOwner 가 바뀔 때만 observer 를 다시 등록하고, 이벤트는 항상 최신 onEvent 로 전달
    DisposableEffect(key1 = lifecycleOwner.value) {
        val lifecycle = lifecycleOwner.value.lifecycle
        val observer = LifecycleEventObserver { owner, event -> eventHandler.value(owner, event) }

        lifecycle.addObserver(observer)

        // Without this removal, a replaced owner or a composable that has left the composition
        // would keep calling onEvent.
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }
}
