/*
 * Parses a server-sent event stream that arrives as text lines through a channel, and passes
 * recognised messages to a callback. readEvents collects an event name and data across lines until
 * a blank line ends the event. Only events named msg are parsed as JSON, and their type field
 * picks the event object. The loop runs while the given scope is active. stopReading cancels any
 * stored job and waits for it.
 */
package app

import com.braze.support.BrazeLogger
import com.braze.support.BrazeLogger.brazelog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import org.json.JSONObject

/**
 * Reads raw server sent events line by line and passes parsed events on.
 */
internal class ServerSentEventsReader {

    private var job: Job? = null

    suspend fun readEvents(
        scope: CoroutineScope,
        reader: ReceiveChannel<String>,
        onEvent: (Any) -> Unit
    ) {
        var currentEventName: String = ""
        var currentDataString: String = ""

        while (scope.isActive) {
            brazelog(TAG, BrazeLogger.Priority.V) { "Waiting for the next line" }
            // receive() suspends until a line arrives and throws if the channel is closed, which
            // ends the loop with an exception.
            val line = reader.receive()

            brazelog(TAG, BrazeLogger.Priority.V) { "Read line: $line" }
            when {
                line.startsWith("event: ") -> {
                    // Strips the seven-character "event: " prefix; a later name line replaces an
                    // earlier one.
                    currentEventName = line.substring(7)
                    brazelog(TAG) { "Event name: $currentEventName" }
                }
                line.startsWith("data: ") -> {
                    // Data lines are joined with no separator, so "data: ab" followed by "data:
                    // cd" gives "abcd".
                    currentDataString += line.substring(6)
                    brazelog(TAG) { "Event data: $currentDataString" }
                }
                // A blank or whitespace-only line completes the event, and both buffers are reset
                // afterwards whatever the outcome.
                line.isBlank() -> {
                    brazelog(TAG) { "End of event $currentEventName with data $currentDataString" }
                    brazelog(TAG) { "Handling event $currentEventName with data $currentDataString" }
                    when (currentEventName) {
                        "msg" -> {
                            try {
                                val jsonData = JSONObject(currentDataString)
                                brazelog(TAG) { "Parsed event data: $jsonData" }
                                // getString throws if type is missing, and the catch below logs
                                // the error and skips onEvent.
                                val event = when (jsonData.getString("type")) {
                                    "ccr" -> {
                                        CcrServerEvent()
                                    }
                                    else -> {
                                        SseEventFactory.brazelog { "Unrecognized event type in $jsonData" }
                                        UnrecognizedServerEvent()
                                    }
                                }
                                onEvent(event)
                            } catch (e: Exception) {
                                brazelog(TAG, BrazeLogger.Priority.E, e) { "Failed to parse event data: $currentDataString" }
                            }
                        }
                        else -> {
                            brazelog(TAG) { "Ignoring event $currentEventName with data $currentDataString" }
                        }
                    }
                    currentDataString = ""
                    currentEventName = ""
                }
                else -> {
                    // Any other line, including SSE comment lines starting with a colon, discards
                    // the partial event.
                    currentDataString = ""
                    currentEventName = ""
                    brazelog(TAG) { "Unexpected line, discarding the current event: $line" }
                }
            }
        }
    }

    private suspend fun stopReading() {
        brazelog(TAG) { "Stopping $this" }
        job?.let {
            it.cancelAndJoin()
            delay(50)
        }
        job = null
    }

    companion object {
        private val TAG = BrazeLogger.getBrazeLogTag(ServerSentEventsReader::class.java)
    }
}
