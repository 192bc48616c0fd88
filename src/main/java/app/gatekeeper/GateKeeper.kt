package app.gatekeeper

/**
 *
 * @property name  gatekeeper key
 * @property value gatekeeper value
 */
data class GateKeeper(val name: String, val value: Boolean)
