/*
 * Splits a nullable pair into name and value and passes both to DynamicLinkTracker.trackEvent,
 * which forwards them to its FirebaseTracker.
 */
package kr.co.talvorix.common.tracking.firebase

internal class DynamicLinkEventForwarder : (Pair<String, Any>?) -> Unit {
    lateinit var tracker: DynamicLinkTracker

    fun forward(event: Pair<String, Any>?) {
        val params = event?.first
        val eventValue = event?.second
        tracker.trackEvent(params, eventValue)
    }

    override fun invoke(event: Pair<String, Any>?) {
        forward(event)
    }
}
