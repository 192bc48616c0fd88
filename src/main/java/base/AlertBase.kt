package base

import com.amplitude.core.events.BaseEvent

/**
 * An Amplitude event whose type and properties are filled in through the apply calls.
 */
open class AlertBase : BaseEvent() {

    fun applyEventType(type: String) {
        eventType = type
    }

    fun applyEventProperties(properties: MutableMap<String, Any?>?) {
        eventProperties = properties
    }

    fun applyUserProperties(properties: MutableMap<String, Any?>?) {
        userProperties = properties
    }
}
