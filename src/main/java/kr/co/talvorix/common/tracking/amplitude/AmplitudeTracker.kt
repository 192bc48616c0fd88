package kr.co.talvorix.common.tracking.amplitude

import analytics.userproperty.AmplitudeUserPropertyHelper
import android.content.Context
import android.os.Bundle
import com.amplitude.android.Amplitude
import com.amplitude.core.events.BaseEvent
import com.amplitude.core.events.EventOptions
import com.amplitude.core.events.Identify
import com.google.gson.reflect.TypeToken
import kr.co.talvorix.MainApplication
import kr.co.talvorix.arklibrary.arkson.Arkson
import kr.co.talvorix.arklibrary.core.AppPreferences
import kr.co.talvorix.common.tracking.ExtraParamsTracker
import kr.co.talvorix.etc.extension.bundleToMap
import kr.co.talvorix.etc.extension.optJsonObject
import kr.co.talvorix.etc.extension.putAllNonNull
import kr.co.talvorix.etc.extension.toMap
import app.logging.AppLogger
import org.json.JSONObject

/**
 * Handles Amplitude event tracking.
 */
class AmplitudeTracker(val context: Context) : ExtraParamsTracker {
    private val enabled = true

    private val amplitude: Amplitude by lazy {
        AmplitudeClientHolder.getClient(context)
    }
    private val arkCore: AppPreferences by lazy {
        MainApplication.instance.appPref
    }

    override fun getExtraParams(): HashMap<String, String>? = null

    // #region LOGGING BEHAVIOR
    /**
     * When an event is being logged, this function is called to build the event.
     */
    private fun buildEvent(name: String, properties: Map<String, Any?>?): BaseEvent {
        val eventBuilder: AmplitudeUserPropertyHelper = AmplitudeUserPropertyHelper(amplitude)

        val props = properties?.let { JSONObject(it) }
        // A "user_properties" object inside the event properties is layered over the saved user
        // info. Example: saved {"grade":"A"} plus passed {"grade":"B"} gives grade "B".
        val userProperties = props?.optJsonObject("user_properties")?.toMap()

        // Loading clears the saved entry. Saved user info therefore reaches only the first event
        // built after it was stored; later events carry only their own user_properties.
        val userInfoProperties = loadUserProperties()?.toMutableMap() ?: mutableMapOf()

        // User properties comprise default user info and explicitly passed ones.
        if (userProperties != null) userInfoProperties.putAllNonNull(userProperties)

        eventBuilder.setUserPropertyType {
            name
        }
        eventBuilder.setOnceUserProperties {
            // The map is copied first, so removing "user_properties" leaves the caller's map
            // unchanged.
            properties?.toMutableMap()?.apply {
                remove("user_properties")
            }
        }
        eventBuilder.setUserProperties {
            userInfoProperties
        }
        return eventBuilder
    }

    /**
     * Loads the saved user properties and removes them once they were read.
     */
    private fun loadUserProperties(): Map<String, Any?>? {
        val ret: Map<String, Any?>? = try {
            val type = object : TypeToken<Map<String, Any?>>() {}
            arkCore.getString2("AMPLITUDE_USER_PROPERTY")?.let {
                Arkson.fromJson(it, type.type) as Map<String, Any?>?
            }
        } catch (e: Exception) {
            AppLogger.logAndRethrow(e)
            null
        }

        // The entry is removed only when it was read and parsed. When nothing was stored, nothing
        // is removed.
        if (ret != null) {
            arkCore.remove("AMPLITUDE_USER_PROPERTY")
        }

        return ret
    }
    // #endregion


    // #region 데이터 삽입 메서드
    override fun putMap2(name: String, value: HashMap<*, *>) {
        if (name.isNullOrEmpty()) {
            // If the event name is null or empty, tracking is aborted.
            return
        }

        if (this.enabled) {
            this.amplitude.track(this.buildEvent(name, value as Map<String, Any?>))
        }

        // This is reached even when tracking is disabled, but not when the name is null or empty.
        onTracked(name, value)
    }

    override fun putMap(name: String, value: HashMap<*, *>) {
        if (name.isNullOrEmpty()) {
            // If the event name is null or empty, tracking is aborted.
            return
        }

        if (this.enabled) {
            this.amplitude.track(this.buildEvent(name, value as Map<String, Any?>))
        }

        onTracked(name, value)
    }

    override fun putBundle2(name: String, value: Bundle) {
        if (name.isNullOrEmpty()) {
            // If the event name is null or empty, tracking is aborted.
            return
        }

        if (this.enabled) {
            this.amplitude.track(this.buildEvent(name, value?.bundleToMap()))
        }

        onTracked(name, value)
    }

    override fun putString2(name: String, value: String) {
        if (name.isNullOrEmpty()) {
            // If the event name is null or empty, tracking is aborted.
            return
        }

        // The value must be a JSON object string. Malformed text makes JSONObject throw before
        // anything is tracked.
        val properties = value?.let { JSONObject(it).toMap() }
        if (this.enabled) {
            this.amplitude.track(this.buildEvent(name, properties))
        }

        onTracked(name, value)
    }

    override fun putBundle(name: String, value: Bundle) {
        if (name.isNullOrEmpty()) {
            // If the event name is null or empty, tracking is aborted.
            return
        }

        if (this.enabled) {
            val amplitudeEvent = this.buildEvent(name, value?.bundleToMap())
            this.amplitude.track(amplitudeEvent)
        }
        onTracked(name, value)
    }

    /**
     * Called after an event was handled; does nothing.
     */
    private fun onTracked(name: String?, value: Any?) = Unit
    // #endregion


    /**
     * Sends the event with its properties; a map's "user_properties" become user properties.
     */
    fun setPropertyOnce(name: String?, value: Any?) = trackWithExtras(name, value)

    /**
     * Like setPropertyOnce; bundles and maps go through the 2 variants, and an empty name is
     * rejected.
     */
    fun appendProperty(name: String?, value: Any?) = trackWithExtrasNonEmpty(name, value)

    /**
     * Sets the user ID.
     * A null ID removes the saved user properties and resets the client.
     */
    fun setUserId(userId: String?) {
        val amplitude = this.amplitude
        // Dropping the saved properties on a null ID keeps them from being attached to the next
        // user's first event.
        if (userId == null) {
            arkCore.remove("AMPLITUDE_USER_PROPERTY")
            amplitude.reset()
        } else {
            val previousUserId = amplitude.getUserId()
            amplitude.setUserId(userId)
            val identify = Identify()
            if (previousUserId != userId) {
                identify.clearAll()
            }
            val options = EventOptions()
            options.userId = userId
            amplitude.identify(identify, options)
        }
    }
}
