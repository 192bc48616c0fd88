/*
 * On invocation, builds a log line saying the event gets no session id, followed by its
 * pretty-printed JSON.
 */
package app

import com.braze.support.JsonUtils

class SessionIdSkipMessage(val event: oy) : Function0<String> {
    override fun invoke(): String {
        val eventJson = event as aa_2
        return "Not adding session id to event: " + JsonUtils.getPrettyPrintedString(eventJson.forJsonPut())
    }
}
