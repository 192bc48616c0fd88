package kr.co.talvorix.common.tracking.amplitude

import analytics.userproperty.AmplitudeUserProperty
import android.content.Context
import app.builder.CombinedSink
import com.amplitude.android.Amplitude
import kr.co.talvorix.MainApplication
import kr.co.talvorix.arklibrary.core.AppPreferences
import app.ui.model.LoginUserInfo

/**
 * Tracker for Amplitude.
 */
class AnalyticsTrackerWrapper(context: Context) : CombinedSink {

    /**
     * Actual Amplitude tracker
     */
    private val tracker: AmplitudeTracker = AmplitudeTracker(context)

    private val amplitude: Amplitude by lazy {
        AmplitudeClientHolder.getClient(context)
    }

    private val appPref: AppPreferences by lazy {
        MainApplication.instance.appPref
    }


    /**
     * Tracks an event whose value is a JSON string.
     */
    override fun putString2(name: String, value: String) = tracker.putString2(name, value)

    /**
     * Tracks an event whose properties are a JSON object string, as the web page sends them.
     */
    fun trackEvent(name: String?, value: String?) = tracker.trackWithExtras(name, value)

    /**
     * Sets the property value.
     */
    fun setProperty(name: String?, value: Any?) = tracker.setPropertyOnce(name, value)

    /**
     * Appends the property value.
     */
    fun appendProperty(name: String?, value: Any?) = tracker.appendProperty(name, value)


    /**
     * Sets the user ID to distinguish the user.
     */
    fun setUserId(userId: String?) = tracker.setUserId(userId)

    /**
     * Saves the user's properties for the following events.
     */
    fun saveUserInfo(loginUserInfo: LoginUserInfo?) {
        // A null loginUserInfo leaves any earlier saved entry in place.
        if (loginUserInfo != null) {
            val userProperty = AmplitudeUserProperty.fromUserInfo(loginUserInfo)

            // This is the key AmplitudeTracker.loadUserProperties reads and then clears, so the
            // stored properties are attached only to the next event built.
            appPref.putObject("AMPLITUDE_USER_PROPERTY", userProperty.toPropertyMap())
        }
    }


    private var enabled: Boolean = true
}
