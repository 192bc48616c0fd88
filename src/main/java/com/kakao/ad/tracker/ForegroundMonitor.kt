/*
 * Tracks whether the application has an activity in the foreground by counting started and resumed
 * activities from the lifecycle callbacks. Subscribers get true when the first activity starts and
 * false once the app has left the foreground. Leaving is confirmed only after all activities have
 * stayed paused for 700 ms with none resuming, so short activity switches produce no
 * false-then-true flicker. Counters and flags are plain fields, changed on the main thread where
 * the lifecycle callbacks and the main-looper handler deliver.
 */
package com.kakao.ad.tracker

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.annotation.MainThread
import java.util.concurrent.CopyOnWriteArrayList

@MainThread
internal class ForegroundMonitor private constructor(application: Application) {
    private var activityStartCount = 0
    private var activityResumeCount = 0
    private var startNotified = false
    private var resumeNotified = false
    private val startListeners = CopyOnWriteArrayList<ForegroundSubscription>()
    private val resumeListeners = CopyOnWriteArrayList<ForegroundSubscription>()
    private val handler = Handler(Looper.getMainLooper())
    // Runs 700 ms after the last activity pauses, unless another one resumes first.
    private val delayedCheck = Runnable {
        // Order matters here: notifyResumeEnded clears resumeNotified first, and notifyStartEnded
        // needs that flag cleared before it can report false.
        notifyResumeEnded()
        notifyStartEnded()
    }

    init {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}

            override fun onActivityDestroyed(activity: Activity) {}

            override fun onActivityPaused(activity: Activity) {
                onPaused()
            }

            override fun onActivityResumed(activity: Activity) {
                onResumed()
            }

            override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}

            override fun onActivityStarted(activity: Activity) {
                onStarted()
            }

            override fun onActivityStopped(activity: Activity) {
                onStopped()
            }
        })
    }

    private fun onResumed() {
        activityResumeCount++
        if (activityResumeCount == 1) {
            if (resumeNotified == false) {
                resumeNotified = true
                resumeListeners.forEach { it.update(true) }
            } else {
                handler.removeCallbacks(delayedCheck)
            }
        }
    }

    private fun onPaused() {
        activityResumeCount--
        if (activityResumeCount == 0) {
            handler.postDelayed(delayedCheck, 700L)
        }
    }

    private fun onStarted() {
        activityStartCount++
        if (activityStartCount == 1 && startNotified == false) {
            startNotified = true
            startListeners.forEach { it.update(true) }
        }
    }

    private fun onStopped() {
        activityStartCount--
        notifyStartEnded()
    }

    private fun notifyResumeEnded() {
        if (activityResumeCount == 0) {
            resumeNotified = false
            resumeListeners.forEach { it.update(false) }
        }
    }

    private fun notifyStartEnded() {
        // While resumeNotified is true, this stop belongs to a pause still inside the 700 ms
        // window, so the false is left to delayedCheck. When one activity is backgrounded, the
        // pause posts the check and the stop is ignored here. 700 ms later both flags clear and
        // start listeners receive false.
        if (activityStartCount == 0 && resumeNotified == false) {
            startNotified = false
            startListeners.forEach { it.update(false) }
        }
    }

    @MainThread
    fun subscribe(callback: (Subscription, Boolean) -> Unit): Subscription {
        val subscription = ForegroundSubscription(callback) {
            // CopyOnWriteArrayList lets a callback dispose itself while forEach is iterating the
            // list.
            startListeners.remove(it)
        }
        // The current state is delivered at once, even when it is false. The callback may dispose
        // the subscription from inside, in which case it is never added.
        subscription.dispatch(startNotified)
        if (subscription.isDisposed() == false) {
            startListeners.add(subscription)
        }
        return subscription
    }

    private class ForegroundSubscription(
        private val callback: (Subscription, Boolean) -> Unit,
        private val onDispose: (ForegroundSubscription) -> Unit
    ) : Subscription {
        private var disposed = false
        private var lastValue = false

        override fun isDisposed(): Boolean = disposed

        @MainThread
        override fun dispose() {
            if (disposed) {
                return
            }
            disposed = true
            onDispose(this)
        }

        fun dispatch(value: Boolean) {
            lastValue = value
            callback.invoke(this, value)
        }

        fun update(value: Boolean) {
            // Repeats of the last delivered value are dropped, so after its first dispatch each
            // subscriber sees only changes.
            if (disposed == false && lastValue != value) {
                lastValue = value
                callback.invoke(this, value)
            }
        }
    }

    companion object {
        fun getInstance(context: Context): ForegroundMonitor {
            // Each call builds a new monitor with its own lifecycle registration and counters
            // starting at zero.
            return ForegroundMonitor(context.applicationContext as Application)
        }
    }
}
