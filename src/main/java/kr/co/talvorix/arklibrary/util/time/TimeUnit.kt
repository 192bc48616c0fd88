package kr.co.talvorix.arklibrary.util.time

/**
 * The units a [TimeSpan] is measured in, each with its length in milliseconds.
 */
enum class TimeUnit(private val millis: Double) {
    MILLISECOND(1.0),
    SECOND(1_000.0),
    MINUTE(60_000.0);

    /** How many [to] units one of this unit makes. */
    fun conversionRate(to: TimeUnit): Double = millis / to.millis
}
