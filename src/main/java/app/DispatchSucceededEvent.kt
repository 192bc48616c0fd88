package app

/**
 * An event emitted when a request dispatch succeeded.
 */
data class DispatchSucceededEvent(val request: ApiRequest)
