/*
 * Runs a callback repeatedly: a java.util.Timer fires HandlerTask after delay and then every
 * period milliseconds, and each firing sends a message to a WeakHandler whose handling calls
 * runBlock. Scheduling starts as soon as the object is built. cancel clears handler, timer and
 * task, and reschedule swaps only the task on the existing timer, so after cancel it has no
 * effect.
 */
package kr.co.talvorix.common.ui

import android.os.Handler
import androidx.compose.runtime.internal.StabilityInferred
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask
import kr.co.talvorix.arklibrary.util.WeakHandler

@StabilityInferred(parameters = 0)
class PeriodicTimer(
    private val period: Long,
    private val delay: Long,
    private val runBlock: () -> Unit
) : OverlayMarker {

    private var timer: Timer? = null
    private var timerTask: TimerTask? = null
    private var handler: Handler? = null

    // 타이머 주기마다 약하게 참조한 Handler 로 메시지를 보낸다.
    class HandlerTask(handler: Handler?) : TimerTask() {

        private val handlerRef: WeakReference<Handler?> = WeakReference(handler)

        override fun run() {
            handlerRef.get()?.apply {
                sendMessage(this.obtainMessage())
            }
        }
    }

    init {
        schedule()
    }

    fun schedule() {
        timer = Timer()

        handler = WeakHandler(this) { _, _ -> runBlock() }

        val task = HandlerTask(handler)
        timerTask = task
        timer?.scheduleAtFixedRate(task, delay, period)
    }

    fun cancel() {
        handler?.removeCallbacksAndMessages(null)
        timer?.cancel()
        timerTask?.cancel()

        handler = null
        timer = null
        timerTask = null
    }

    fun reschedule() {
        timerTask?.cancel()
        // purge drops the cancelled task from the timer queue before the new task is added, and
        // the new task waits the full delay again.
        timer?.purge()

        timerTask = null
        val task = HandlerTask(handler)
        timerTask = task
        timer?.scheduleAtFixedRate(task, delay, period)
    }
}
