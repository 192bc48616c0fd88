/*
 * A single logger that passes each message on to its Logger2 listeners. Only when isLoggable is
 * true does it also write the message to Logcat, tagged with the class and line of the call.
 */
package app.logging

import android.util.Log

object AppLogger : Logger2 {
    private val listeners: MutableList<Logger2> = mutableListOf()

    /**
     * Only reached when isLoggable is true; it reads a fixed depth in the current thread's stack
     * trace.
     */
    private fun callerLocation() = with(Thread.currentThread().stackTrace[5]) {
        "${className};${lineNumber}"
    }

    // Local logging is switched off; listeners still receive every message.
    private fun isLoggable() = false

    private fun Int.logWithPriority(msg: String) {
        if (!isLoggable()) return
        Log.println(this, callerLocation(), msg)
    }

    override fun error(msg: String) {
        Log.ERROR.logWithPriority(msg)
        listeners.forEach { it.error(msg) }
    }

    override fun logThrowable(t: Throwable) {
        if (isLoggable()) t.printStackTrace()

        listeners.forEach { it.logThrowable(t) }
    }

    override fun warn(msg: String) {
        Log.WARN.logWithPriority(msg)
        listeners.forEach { it.warn(msg) }
    }

    override fun debug(msg: String) {
        Log.DEBUG.logWithPriority(msg)
        listeners.forEach { it.debug(msg) }
    }

    /**
     * Throws t only while isLoggable is true; as the code stands, it always hands t to
     * logThrowable.
     */
    infix fun logAndRethrow(t: Throwable) =
        if (isLoggable()) throw t
        else logThrowable(t)
}
