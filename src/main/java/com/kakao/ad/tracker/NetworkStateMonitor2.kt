/*
 * Reports whether Wi-Fi is connected to subscribed callbacks, but only while the app is in the
 * foreground. The first listener starts an app-lifecycle observation. Going to the foreground
 * registers a connectivity broadcast receiver, and going to the background unregisters it; each
 * change recomputes the state. Each listener gets the current state at once and afterwards only on
 * change. Cancelling the last listener unregisters the receiver and cancels the observation. The
 * state fields are plain vars, so calls are expected on the main thread, as annotated.
 */
package com.kakao.ad.tracker

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager.CONNECTIVITY_ACTION
import androidx.annotation.MainThread
import com.kakao.ad.env.AppInfo
import com.kakao.ad.env.NetworkUtils
import com.kakao.ad.report.CrashReporter
import java.util.concurrent.CopyOnWriteArrayList

@MainThread
internal class NetworkStateMonitor2 {

    private val listeners = CopyOnWriteArrayList<ListenerSubscription>()
    /**
     * Any connectivity broadcast triggers a full recheck, not only a Wi-Fi change.
     */
    private val connectivityReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            updateConnectedState()
        }
    }

    private var subscription: Subscription? = null
    /**
     * Set once a lifecycle observation is requested, because the lifecycle callback re-enters
     * updateSubscription and must not start a second observation.
     */
    private var subscribing: Boolean = false
    private var receiverRegistered: Boolean = false
    private var monitoring: Boolean = false
    private var connected: Boolean = false

    @MainThread
    fun subscribe(observable: (Subscription, Boolean) -> Unit): Subscription {
        val listenerSubscription = ListenerSubscription(observable) {
            listeners.remove(it)
            updateSubscription()
        }
        // The listener is notified before it is added, so a callback that cancels itself here is
        // never stored. The value is false unless the receiver is already registered.
        listenerSubscription.setAndNotify(receiverRegistered && connected)
        if (listenerSubscription.isCancelled().not()) {
            listeners.add(listenerSubscription)
            updateSubscription()
        }
        return listenerSubscription
    }

    private fun updateSubscription() {
        if (listeners.isNotEmpty()) {
            if (!subscribing) {
                subscribing = true
                if (subscription == null || subscription!!.isCancelled()) {
                    subscription = AppInfo.observeAppLifecycle { _, isForeground ->
                        monitoring = isForeground
                        updateSubscription()
                    }
                }
            }
            if (monitoring) {
                startMonitoring()
            } else {
                stopMonitoring()
            }
            // Recomputing after a stop turns the state to false at once, because connected
            // requires receiverRegistered.
            updateConnectedState()
        } else {
            stopMonitoring()

            subscription?.cancel()
            subscription = null
            subscribing = false
            monitoring = false
        }
    }

    private fun updateConnectedState() {
        // For example, with Wi-Fi on but the app in the background, this yields false.
        val connected = receiverRegistered && NetworkUtils.isWifiConnected()
        if (this.connected != connected) {
            this.connected = connected
            listeners.forEach {
                it.notifyIfChanged(connected)
            }
        }

    }

    private fun startMonitoring() {
        if (!receiverRegistered) {
            receiverRegistered = true
            AppInfo.context.registerReceiver(connectivityReceiver, IntentFilter(CONNECTIVITY_ACTION))
        }
    }

    private fun stopMonitoring() {
        if (receiverRegistered) {
            receiverRegistered = false
            @Suppress("TooGenericExceptionCaught")
            try {
                AppInfo.context.unregisterReceiver(connectivityReceiver)
            } catch (e: Exception) {
                // The flag was already cleared, so a failed unregister is reported once and not
                // retried.
                CrashReporter.instance.report(RuntimeException("Failed to unregister Wi-Fi state receiver.", e))
            }
        }
    }

    /**
     * lastState filters out repeated values for each listener, and cancel runs onCancel at most
     * once.
     */
    private class ListenerSubscription(
        private val callback: (Subscription, Boolean) -> Unit,
        private val onCancel: (ListenerSubscription) -> Unit
    ) : Subscription {
        private var lastState: Boolean = false
        private var cancelled: Boolean = false

        @MainThread
        override fun cancel() {
            if (cancelled) return
            cancelled = true
            onCancel(this)
        }

        override fun isCancelled(): Boolean = cancelled

        fun setAndNotify(state: Boolean) {
            lastState = state
            callback(this, state)
        }

        fun notifyIfChanged(state: Boolean) {
            if (!cancelled && lastState != state) {
                lastState = state
                callback(this, state)
            }
        }
    }

}
