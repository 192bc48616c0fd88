package kr.co.talvorix.common.tracking.facebook

import android.content.Context
import app.builder.CombinedSink
import app.logging.AppLogger
import com.facebook.FacebookSdk
import com.facebook.applinks.AppLinkData
import kr.co.talvorix.R

class FacebookTrackerFacade(context: Context) : CombinedSink {
    private val tracker = FacebookTracker(context)
    private var initialized = false

    /**
     * Runs on every construction. A non-null deferred app link result is only written to the debug
     * log.
     */
    init {
        // The SDK's init provider is not merged into this build's manifest, so the SDK is started
        // here with the app's id and client token.
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.setApplicationId(context.getString(R.string.facebook_app_id))
            FacebookSdk.setClientToken(context.getString(R.string.facebook_client_token))
            FacebookSdk.sdkInitialize(context)
        }
        AppLinkData.fetchDeferredAppLinkData(context, this::logAppLinkData)
        initialized = true
    }

    private fun logAppLinkData(appLinkData: AppLinkData?) {
        if (appLinkData != null) {
            AppLogger.debug(appLinkData.toString())
        }
    }

    fun trackEvent(name: String?, value: Any?) = tracker.trackObject(name, value)

}
