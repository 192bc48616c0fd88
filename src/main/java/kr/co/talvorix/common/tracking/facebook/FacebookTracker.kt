/*
 * Sends tracked events to the Facebook App Events SDK through the ExtraParamsTracker contract. Of
 * the put overrides, only putBundle reaches the SDK; the map, string and second bundle variants do
 * nothing. trackObject hands off to the inherited trackWithExtras, and getExtraParams supplies the
 * membership grade.
 */
package kr.co.talvorix.common.tracking.facebook

import android.content.Context
import android.os.Bundle
import com.facebook.appevents.AppEventsLogger
import kr.co.talvorix.MainApplication
import kr.co.talvorix.common.tracking.ExtraParamsTracker

class FacebookTracker(val context: Context?) : ExtraParamsTracker {
    private val loggingEnabled = true
    private val sendEnabled = true

    /**
     * Created on first access and null when the context is null, in which case putBundle sends
     * nothing.
     */
    private val appEventsLogger: AppEventsLogger? by lazy {
        context?.let { AppEventsLogger.newLogger(it) }
    }

    private fun logParam(name: String?, value: Any?) {}

    override fun putMap2(name: String, value: HashMap<*, *>) {}

    override fun putMap(name: String, value: HashMap<*, *>) {}

    override fun getExtraParams(): HashMap<String, String> {
        val memberGrade = MainApplication.instance.authSessionHelper.getMembershipLabel()
        return hashMapOf("memb_grade" to memberGrade)
    }

    override fun putString2(name: String, value: String) {}

    override fun putBundle2(name: String, value: Bundle) {}

    /**
     * Blank names and empty bundles are dropped before anything is logged.
     */
    override fun putBundle(name: String, value: Bundle) {
        if (name.isNullOrBlank()) return
        if (value == null || value.isEmpty) return

        logParam(name, value)

        appEventsLogger?.logEvent(name, value)
    }

    fun trackObject(name: String?, value: Any?) {
        trackWithExtras(name, value)
    }

}
