/*
 * Number extensions that build TimeSpans in seconds, minutes or milliseconds; now() wraps the
 * current epoch milliseconds.
 */
package kr.co.talvorix.arklibrary.util.time

fun now() = System.currentTimeMillis().millis

val Number.seconds
    get() = TimeSpan(value = this, unit = TimeUnit.SECOND)

val Number.minutes
    get() = TimeSpan(value = this, unit = TimeUnit.MINUTE)

val Number.millis
    get() = TimeSpan(value = this, unit = TimeUnit.MILLISECOND)
