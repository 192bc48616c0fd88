package kr.co.talvorix.etc.extension

import java.time.DayOfWeek
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime

fun DayOfWeek.getKoreanDayName(): String {
    // The when is exhaustive over the enum, so no else branch is needed.
    return when (this) {
        DayOfWeek.MONDAY -> "월"
        DayOfWeek.TUESDAY -> "화"
        DayOfWeek.WEDNESDAY -> "수"
        DayOfWeek.THURSDAY -> "목"
        DayOfWeek.FRIDAY -> "금"
        DayOfWeek.SATURDAY -> "토"
        DayOfWeek.SUNDAY -> "일"
    }
}

/**
 * Treats this value as UTC and returns the same instant as local time in [zoneId].
 */
public fun LocalDateTime.convertFromUtc(
    zoneId: ZoneId = ZoneId.systemDefault(),
): LocalDateTime {
    // Example: 09:00 read as UTC becomes 18:00 in a UTC+9 zone, and the date advances when the
    // offset crosses midnight.
    return LocalDateTime.ofInstant(
        ZonedDateTime.of(this, ZoneOffset.UTC).toInstant(),
        zoneId,
    )
}

/** This file's helpers as the modules call them: `DateTimeUtils2.convertFromUtc(…)`. */
object DateTimeUtils2 {
    fun convertFromUtc(dateTime: LocalDateTime, zoneId: ZoneId = ZoneId.systemDefault()): LocalDateTime =
        dateTime.convertFromUtc(zoneId)

    fun getKoreanDayName(dayOfWeek: DayOfWeek): String = dayOfWeek.getKoreanDayName()
}
