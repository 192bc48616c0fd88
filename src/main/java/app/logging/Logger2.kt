/*
 * The four logging calls that AppLogger and its listeners implement.
 */
package app.logging

interface Logger2 {
    fun error(msg: String)
    fun logThrowable(t: Throwable)

    fun warn(msg: String)
    fun debug(msg: String)
}
