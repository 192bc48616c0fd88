/*
 * Checks a custom event name and its optional properties, builds an event from them, and passes it
 * to the trigger manager when it should be dispatched. An invalid name or invalid properties is
 * logged as a warning and dropped before any event is built.
 */
package app

import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.braze.support.BrazeLogger
import com.braze.support.BrazeLogger.brazelog
import com.braze.support.ValidationUtils

class LogCustomEventAction(
    private val eventName: String,
    private val braze: Braze,
    private val properties: BrazeProperties?
) : Function0<Unit> {
    override fun invoke() {
        var localEventName = eventName
        // The cast throws ClassCastException if udm is not a CoreComponents.
        val coreComponents = braze.udm as CoreComponents

        if (!ValidationUtils.isValidLogCustomEventInput(localEventName, coreComponents.serverConfigStorage)) {
            braze.brazelog(BrazeLogger.Priority.W) {
                "Invalid custom event name: $localEventName. Not logging event."
            }
            return
        }

        properties?.run {
            if (isInvalid()) {
                braze.brazelog(BrazeLogger.Priority.W) {
                    "Custom event $localEventName has invalid properties. Not logging event."
                }
                // This return leaves invoke itself, not just the run block, so invalid properties
                // stop the whole call.
                return
            }
        }
        // Ensure the event name field is not too long
        localEventName = ValidationUtils.ensureBrazeFieldLength(localEventName)

        // Create the base event
        val event = BrazeEvent.createSafely(CustomEventBuilder(localEventName, properties))

        // Null events aren't supported
        if (event == null) {
            return
        }

        // Ephemeral events depend on the server config, all others are logged first
        val shouldDispatch = if (braze.isEphemeralEventKey(localEventName)) {
            // Ephemeral names never reach the event logger; they dispatch only when the server
            // config enables ephemeral events.
            coreComponents.serverConfigStorage.isEphemeralEventsEnabled()
        } else {
            // Otherwise the logger's Boolean result decides whether triggers see the event.
            coreComponents.eventLogger.logEvent(event)
        }
        if (shouldDispatch) {
            coreComponents.triggerManager.onEvent(CustomEventTriggerEvent(localEventName, properties, event))
        }
    }
}
