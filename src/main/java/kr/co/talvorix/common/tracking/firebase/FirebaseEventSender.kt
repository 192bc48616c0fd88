/*
 * Drops null pairs and sends the rest through a new FirebaseTracker on each call, so no tracker
 * state is shared between sends.
 */
package kr.co.talvorix.common.tracking.firebase

object FirebaseEventSender : (Pair<String, Any>?) -> Unit {
    fun send(event: Pair<String, Any>?) {
        if (event != null) {
            FirebaseTracker().trackEvent(event.first, event.second)
        }
    }

    override fun invoke(event: Pair<String, Any>?) {
        send(event)
    }
}
