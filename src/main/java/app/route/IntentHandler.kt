package app.route

/**
 * Common type of the handlers that read a launch intent: IntentRouter, NotificationHandler and
 * SchemeHandler.
 */
interface IntentHandler
