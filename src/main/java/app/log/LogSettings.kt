package app.log

/**
 * Base of LogConfig; holds no settings of its own.
 */
open class LogSettings
