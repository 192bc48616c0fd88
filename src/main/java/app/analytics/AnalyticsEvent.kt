/*
 * Immutable analytics event: a type name plus optional event and user property maps.
 */
package app.analytics

data class AnalyticsEvent(
    val eventType: String,
    val eventProperties: Map<String, Any?>?,
    val userProperties: Map<String, Any?>?,
)
