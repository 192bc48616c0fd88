/*
 * Immutable duration held as a Double in one unit. Addition, comparison and equality first convert
 * the other span into this span's unit.
 */
package kr.co.talvorix.arklibrary.util.time

import java.math.BigDecimal
import java.util.Locale

class TimeSpan(
    value: Double,
    private val unit: TimeUnit
): Comparable<TimeSpan> {

    /**
     * Number input comes through here. A Float goes through its decimal string, so 0.1f is stored
     * as 0.1, not 0.10000000149011612.
     */
    constructor(value: Number, unit: TimeUnit): this(convert(value), unit)

    val value: Double = value

    val milliseconds: Double
        get() = toMilliseconds().value

    val seconds: Double
        get() = toSeconds().value

    fun toMilliseconds() = convertTo(TimeUnit.MILLISECOND)
    fun toSeconds() = convertTo(TimeUnit.SECOND)

    operator fun plus(other: TimeSpan): TimeSpan {
        // The sum keeps the left operand's unit.
        return TimeSpan(value = this.value + other.convertTo(unit).value, unit = this.unit)
    }

    fun convertTo(timeUnit: TimeUnit): TimeSpan {
        return TimeSpan(value = this.value * unit.conversionRate(timeUnit), unit = timeUnit)
    }

    override fun equals(other: Any?): Boolean {
        // Two spans are equal when value and unit both match, or when the other span, converted to
        // this unit, has the same value.
        return this === other || other is TimeSpan && (this.value == other.value && this.unit == other.unit || this.value == other.convertTo(unit).value)
    }

    override fun toString(): String {
        return "$value ${unit.toString().lowercase(Locale.getDefault())}s"
    }

    override fun compareTo(other: TimeSpan): Int {
        return value.compareTo(other.convertTo(unit).value)
    }

    override fun hashCode(): Int {
        // The hash comes from the seconds value, so it does not depend on the stored unit.
        return this.seconds.hashCode()
    }

    companion object {

        private fun convert(value: Number): Double {
            return when (value) {
                is Float -> BigDecimal(value.toString()).toDouble()
                else -> value.toDouble()
            }
        }
    }

}
