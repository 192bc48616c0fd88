/*
 * Date arithmetic through Calendar, and LocalDateTime formatting; addCalendarField and addHours
 * change the receiver Date in place and return that same object.
 */
package kr.co.talvorix.arklibrary.util.extentions

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date

fun Date.addCalendarField(field: Int, amount: Int): Date {
    val calendar = Calendar.getInstance()
    calendar.setTime(this)
    calendar.add(field, amount)
    this.setTime(calendar.getTime().getTime())
    calendar.clear()
    return this
}

fun Date.addHours(hours: Int): Date {
    return addCalendarField(Calendar.HOUR_OF_DAY, hours)
}

fun LocalDateTime.formatDateTime(pattern: String? = "yyyy-MM-dd'T'HH:mm:ss.SSS"): String {
    // A null, empty or blank pattern falls back to ISO_DATE_TIME.
    return if (pattern.isNullOrBlank()) DateTimeFormatter.ISO_DATE_TIME.let { this.format(it) }
    else DateTimeFormatter.ofPattern(pattern).let { this.format(it) }
}
