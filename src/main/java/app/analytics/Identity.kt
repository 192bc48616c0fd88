/*
 * Immutable user identity whose fields all default to null or empty.
 */
package app.analytics

data class Identity(
    val userId: String? = null,
    val deviceId: String? = null,
    val userProperties: Map<String, Any?> = emptyMap()
)
