/*
 * Base Application that lazily creates an AppInfo and a MemoryCache and stores itself as the
 * static instance in onCreate. It also tracks the visible activity through lifecycle callbacks:
 * created, started and resumed set currentActivity, and paused clears it, so it stays null after a
 * pause until another activity starts.
 */
package kr.co.talvorix.arklibrary.core

import android.app.Activity
import android.app.Application
import android.os.Bundle

abstract class ArkApplication : Application(), ArkHost {

    private val appInfoLazy = lazy {
        AppInfo(this)
    }
    private val cacheLazy = lazy {
        MemoryCache()
    }

    open val appInfo: AppInfo
        get() = appInfoLazy.value

    open val cache: MemoryCache
        get() = cacheLazy.value
    var currentActivity: Activity? = null
        private set

    override fun onCreate() {
        super.onCreate()
        instance = this
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                currentActivity = activity
            }

            override fun onActivityDestroyed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {
                currentActivity = null
            }

            override fun onActivityResumed(activity: Activity) {
                currentActivity = activity
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityStarted(activity: Activity) {
                currentActivity = activity
            }

            override fun onActivityStopped(activity: Activity) {}
        })
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Only these two trim levels empty the cache; every other level leaves it untouched.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
            cache.clear()
        } else if (level == TRIM_MEMORY_COMPLETE) {
            cache.clear()
        }
    }

    companion object {
        /**
         * getInstance throws UninitializedPropertyAccessException if called before onCreate
         * assigns this.
         */
        @Volatile
        private lateinit var instance: ArkApplication

        fun getInstance(): ArkApplication {
            return instance
        }
    }

}
