/*
 * Runs a fixed-rate java.util.Timer that executes a HandlerTimerTask built from the subclass's
 * Handler, first after delay ms and then every period ms. Resuming and lifecycle observation stop
 * any running timer and start a fresh one with a new handler. Pausing and recycling only stop it.
 */
package kr.co.talvorix.common.ui.listing

import android.os.Handler
import android.view.View
import java.util.Timer
import java.util.TimerTask
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder

abstract class TimedViewHolder<Item: ArkItem<*>>(
    itemView: View,
    private val delay: Long,
    private val period: Long
) : ArkViewHolder<Item>(itemView) {

    private var timer: Timer? = null
    private var timerTask: TimerTask? = null
    private var handler: Handler? = null

    open fun startTimer() {
        // Reuses an existing handler, unlike startPolling, which always creates a new one.
        handler = handler ?: createHandler()
        timer?.cancel()
        timer = Timer()
        timerTask?.cancel()
        timerTask = HandlerTimerTask(handler!!)
        // Throws IllegalArgumentException unless delay is non-negative and period positive.
        timer?.scheduleAtFixedRate(timerTask, delay, period)
    }

    abstract fun createHandler(): Handler

    open fun startPolling() {
        timer = Timer()
        handler = createHandler()
        timerTask = HandlerTimerTask(handler!!)
        timer?.scheduleAtFixedRate(timerTask, delay, period)
    }

    open fun stopTimer() {
        // Drops messages already queued on the handler, so no pending tick is handled after
        // stopping.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        timerTask?.cancel()
        timerTask = null
        timer?.cancel()
        timer = null
    }

    override fun observeLifecycle() {
        super.observeLifecycle()
        stopTimer()
        startPolling()
    }

    override fun onRecycled() {
        stopTimer()
        super.onRecycled()
    }

    override fun onPaused() {
        super.onPaused()
        stopTimer()
    }

    override fun onResumed() {
        super.onResumed()
        stopTimer()
        startPolling()
    }

}
