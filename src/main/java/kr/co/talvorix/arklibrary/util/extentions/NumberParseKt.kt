/*
 * Parses loosely formatted number strings into a Number, falling back to zero for blank or
 * unparsable input.
 */
package kr.co.talvorix.arklibrary.util.extentions

import java.text.NumberFormat
import java.text.ParseException
import kotlin.comparisons.reverseOrder

private val koreanUnits = mapOf(
    100000000 to "억",
    10000 to "만",
    1000 to "천",
).toSortedMap(reverseOrder())

/**
 * toInt truncates the parsed value, so "3.9" becomes 3.
 */
fun String.parseInt(): Int = parseNumber(this).toInt()
fun String.parseDouble(): Double = parseNumber(this).toDouble()

fun parseNumber(numberString: String?): Number {
    if (numberString.isNullOrBlank()) return 0

    // Strips commas and spaces first, so "1,234 5" parses as 12345.
    val removeCommaString = numberString.replace(",", "").replace(" ", "")
    return try {
        NumberFormat.getInstance().parse(removeCommaString) ?: 0
    } catch (e: ParseException) {
        0
    }
}
