package kr.co.talvorix.testing

import android.os.Looper
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Compose's main dispatcher (AndroidUiDispatcher.Main) is made once per JVM, and the tests share it. Robolectric
 * empties the main looper and the Choreographer after each test; a dispatch or frame the dispatcher had scheduled
 * then never comes, its "scheduled" flags stay set, and no later Compose screen would recompose. At each start of the
 * app (TestMainApplication) the flags are cleared and the dispatcher run again, so what it still holds goes on.
 */
object ComposeFrames {
    fun unstick() {
        if (Looper.myLooper() != Looper.getMainLooper()) return
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        val type = AndroidUiDispatcher::class.java
        val lock = type.getDeclaredField("lock").apply { isAccessible = true }.get(dispatcher)
        synchronized(lock) {
            for (name in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
                type.getDeclaredField(name).apply { isAccessible = true }.setBoolean(dispatcher, false)
            }
        }
        dispatcher.dispatch(EmptyCoroutineContext, Runnable { })
    }
}
