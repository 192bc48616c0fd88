package kr.co.talvorix.common.tracking.facebook

import android.content.Context
import app.builder.CombinedSink
import app.logging.AppLogger
import com.facebook.applinks.AppLinkData

class FacebookTrackerFacade(context: Context) : CombinedSink {
    private val tracker = FacebookTracker(context)
    private var initialized = false

    /**
     * Runs on every construction. A non-null deferred app link result is only written to the debug
     * log.
     */
    init {
        AppLinkData.fetchDeferredAppLinkData(context, this::logAppLinkData)
        initialized = true
    }

    private fun logAppLinkData(appLinkData: AppLinkData?) {
        if (appLinkData != null) {
            AppLogger.instance.debug(appLinkData.toString())
        }
    }

    fun trackEvent(name: String?, value: Any?) = tracker.trackObject(name, value)

}
