/*
 * Runs onRetry on the main looper, either at once through retryNow or, after scheduleRetry, 5
 * seconds after Wi-Fi connects. checkRunnable reads retryRequested to start or cancel the Wi-Fi
 * observation. Because it runs on the main handler, subscription and lastConnected change only
 * there.
 */
package com.kakao.ad.tracker

import android.os.Handler
import android.os.Looper
import com.kakao.ad.env.NetworkUtils
import java.util.concurrent.atomic.AtomicBoolean

internal class RetryTimer(
    private val onRetry: () -> Unit
) {

    private val handler = Handler(Looper.getMainLooper())
    private val retryRequested = AtomicBoolean(false)
    private val retryRunnable = Runnable { onRetry() }
    private val checkRunnable = Runnable {
        if (!retryRequested.get()) {
            subscription?.cancel()
            subscription = null
        } else if (subscription == null) {
            // Reset so that a first report of connected schedules a retry, while a first report of
            // disconnected returns early.
            lastConnected = false
            subscription = NetworkUtils.observeWifiState { _, connected ->
                if (lastConnected == connected) return@observeWifiState
                lastConnected = connected

                if (connected) {
                    // Wi-Fi 활성 상태에서는 5초 후 동작을 실행한다.
                    handler.removeCallbacks(retryRunnable)
                    // Removing first means each reconnect restarts the 5000 ms wait instead of
                    // adding a second run.
                    handler.postDelayed(retryRunnable, 5000)
                } else {
                    // Wi-Fi 비활성 상태에서는 동작을 취소한다.
                    handler.removeCallbacks(retryRunnable)
                }
            }
        }
    }

    private var subscription: Subscription? = null
    private var lastConnected: Boolean = false

    fun scheduleRetry() {
        if (retryRequested.compareAndSet(false, true)) {
            handler.post(checkRunnable)
        }
    }

    fun retryNow() {
        // This clears the request and posts a check that drops the Wi-Fi observation. onRetry
        // still runs even if scheduleRetry was never called.
        if (retryRequested.compareAndSet(true, false)) {
            handler.post(checkRunnable)
        }
        // 즉시 실행한다.
        handler.removeCallbacks(retryRunnable)
        handler.post(retryRunnable)
    }

}
