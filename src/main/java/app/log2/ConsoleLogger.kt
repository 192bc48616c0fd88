/*
 * Prints log messages to standard output when their level meets a settable threshold, which starts
 * at INFO; every public log method goes through one private filter, and the companion holds a
 * shared instance.
 */
package app.log2

import logging.Logger

class ConsoleLogger: Logger {

    var level: Logger.LogLevel = Logger.LogLevel.INFO
        private set

    private fun log(logLevel: Logger.LogLevel, message: String) {
        // A message prints only when its level compares greater than or equal to the threshold
        // under LogLevel's ordering.
        if (level <= logLevel) {
            println(message)
        }
    }

    override fun debug(message: String) {
        log(Logger.LogLevel.DEBUG, message)
    }

    override fun error(message: String) {
        log(Logger.LogLevel.ERROR, message)
    }

    override fun setLevel(newLevel: Logger.LogLevel) {
        level = newLevel
    }

    override fun info(message: String) {
        log(Logger.LogLevel.INFO, message)
    }

    override fun warn(message: String) {
        log(Logger.LogLevel.WARN, message)
    }


    companion object {
        /**
         * Changing the level on this instance affects every caller of getInstance.
         */
        private val INSTANCE = ConsoleLogger()
        fun getInstance(): ConsoleLogger  {
            return INSTANCE
        }
    }
}
