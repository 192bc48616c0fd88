/*
 * Base class for activity lifecycle callbacks in which each of the seven callbacks only logs its
 * own name through Dlog.i, so a subclass overrides just the events it needs.
 */
package kr.co.talvorix.etc

import android.app.Activity
import android.app.Application
import android.os.Bundle

import kr.co.talvorix.common.Dlog

/**
 * Abstract although every member has a body, so it can only be used through a subclass.
 */
abstract class SimpleActivityLifecycleCallback: Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Dlog.i("onActivityCreated")
    }

    override fun onActivityResumed(activity: Activity) {
        Dlog.i("onActivityResumed")
    }

    override fun onActivityStarted(activity: Activity) {
        Dlog.i("onActivityStarted")
    }

    override fun onActivityPaused(activity: Activity) {
        Dlog.i("onActivityPaused")
    }

    override fun onActivityStopped(activity: Activity) {
        Dlog.i("onActivityStopped")
    }

    override fun onActivityDestroyed(activity: Activity) {
        Dlog.i("onActivityDestroyed")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        Dlog.i("onActivitySaveInstanceState")
    }
}
