/*
 * Constructing the manager initialises and starts the AppsFlyer SDK. Every map, JSON string and
 * Bundle entry point then funnels into one private logEvent. That method drops empty names and
 * turns each key into a String before sending.
 */
package kr.co.talvorix.common.tracking.appsflyer

import android.content.Context
import android.os.Bundle
import com.appsflyer.AppsFlyerLib
import kr.co.talvorix.R
import kr.co.talvorix.common.tracking.ExtraParamsTracker
import kr.co.talvorix.etc.extension.bundleToMap
import kr.co.talvorix.etc.extension.toMap
import org.json.JSONObject

/**
 * Starts the AppsFlyer SDK and logs its in-app events. AppsFlyer events carry no extra
 * parameters.
 */
class AppsFlyerManager(private val context: Context) : ExtraParamsTracker {

    /**
     * Fetches the SDK singleton on each access rather than storing it.
     */
    private val appsFlyer: AppsFlyerLib
        get() = AppsFlyerLib.getInstance()

    /**
     * init must come before start. Both run in the constructor, so creating an instance starts
     * tracking.
     */
    init {
        appsFlyer.init(context.getString(R.string.appsflyer_dev_key), null, context)
        appsFlyer.start(context)
    }

    override fun getExtraParams(): HashMap<String, String>? = null

    private fun logEvent(name: String, values: Map<*, *>) {
        // An empty name sends nothing.
        if (name.isEmpty()) return
        // Keys become strings through toString, so a key 1 is sent as "1". Keys with the same text
        // collapse, and the last one wins.
        appsFlyer.logEvent(context, name, values.entries.associate { (key, value) -> key.toString() to value })
    }

    override fun putMap(name: String, value: HashMap<*, *>) = logEvent(name, value)

    override fun putMap2(name: String, value: HashMap<*, *>) = logEvent(name, value)

    /**
     * The value must be a JSON object string; any other text sends nothing.
     */
    override fun putString2(name: String, value: String) {
        // A parse error, or text that is not a JSON object, returns before anything is logged.
        val values = runCatching { JSONObject(value).toMap() }.getOrNull() ?: return
        logEvent(name, values)
    }

    override fun putBundle(name: String, value: Bundle) = logEvent(name, value.bundleToMap())

    override fun putBundle2(name: String, value: Bundle) = logEvent(name, value.bundleToMap())

    fun trackEvent(name: String?, value: Any?) = trackWithExtras(name, value)

    fun trackPlainEvent(name: String?, value: Any?) = trackWithExtrasNonEmpty(name, value)

    /**
     * Reads the device's AppsFlyer id from the SDK.
     */
    fun appsFlyerId(): String? = appsFlyer.getAppsFlyerUID(context)
}
