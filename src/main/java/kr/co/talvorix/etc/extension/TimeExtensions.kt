/*
 * Splits millisecond durations into day, hour, minute and second parts and formats them as
 * countdown, days-left and grouped-number text.
 */
package kr.co.talvorix.etc.extension

import java.text.DecimalFormat

fun Long.toDays(): Long = this / (1000 * 60 * 60 * 24)

/**
 * Each part is the remainder within the next larger unit: 90,061,000 ms gives 1 day, 1 hour, 1
 * minute and 1 second.
 */
fun Long.toHours(): Long = this / (1000 * 60 * 60) % 24

fun Long.toMinutes(): Long = this / (1000 * 60) % 60

fun Long.toSeconds(): Long = this / 1000 % 60

/**
 * Only a one-character value is padded, so 7 becomes 07 and 12 stays 12.
 */
fun Long.twoDigits(): String = if (this.toString().length == 1) "0$this" else "$this"

fun Long.formatGroupedNumber(): String {
    return DecimalFormat("###,###").format(this)
}

fun Long.formatRemainingTime(isTimeDeal: Boolean = false): String {
    if (this <= 0) {
        return when {
            isTimeDeal -> {
                "마감"
            }
            else -> {
                "시간 종료"
            }
        }
    }

    val day = this.toDays()
    val hour = this.toHours()
    val min = this.toMinutes()
    val sec = this.toSeconds()

    return when {
        // Only the time-deal form drops the day prefix when the day count is 0. The other form
        // always shows it, even as 0일.
        isTimeDeal -> {
            (hour.twoDigits() + ":" + min.twoDigits() + ":" + sec.twoDigits() + " 남음")
                .let {
                    when {
                        (day > 0) ->
                            "${day}일 $it"

                        else -> it
                    }
                }
        }
        else -> "${day}일 " +
            hour.twoDigits() + ":" + min.twoDigits() + ":" + sec.twoDigits() + " 남음"
    }
}

fun Long.formatDaysLeft(): String {
    val day = this.toDays()
    // Integer division truncates, so any value under one day, including small negatives, counts as
    // day 0. More than 7 days or a full negative day gives an empty string.
    return when (day) {
        0L -> {
            "오늘 마감"
        }
        in 1..7 -> {
            "${day}일 남음"
        }
        else -> {
            ""
        }
    }
}

/* The names the time-sale and time-deal modules read a UTC end time ("yyyy-MM-dd'T'HH:mm:ss'Z'") by: [parseUtcMillis]. */
fun String.toEndMillis(): Long = parseUtcMillis()

fun String.remainMillisOf(): Long = parseUtcMillis()

fun String.parseMillis(): Long = parseUtcMillis()

/**
 * A null end time gives 0.
 */
fun parseEndTimeMillis(endTime: String?): Long = endTime?.parseUtcMillis() ?: 0L
