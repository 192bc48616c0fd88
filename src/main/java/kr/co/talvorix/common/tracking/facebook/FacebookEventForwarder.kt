/*
 * Splits a nullable pair into name and value and passes both to FacebookTrackerFacade.trackEvent;
 * a null event arrives there as a null name and value.
 */
package kr.co.talvorix.common.tracking.facebook

internal class FacebookEventForwarder : (Pair<String, Any>?) -> Unit {
    /**
     * Must be set before the first forward or invoke call.
     */
    lateinit var facade: FacebookTrackerFacade

    fun forward(event: Pair<String, Any>?) {
        val name = event?.first
        val value = event?.second
        facade.trackEvent(name, value)
    }

    override fun invoke(event: Pair<String, Any>?) {
        forward(event)
    }
}
