/*
 * Hands queued analytics events to a receiver on flush.
 */
package app.analytics

interface EventDispatcher {
    fun flush(receiver: ((event: AnalyticsEvent) -> Unit)?)
}
