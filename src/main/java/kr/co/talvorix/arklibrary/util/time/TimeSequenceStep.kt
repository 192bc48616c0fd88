/*
 * Gives the next span of a stepped walk through a range, or null to end the walk.
 */
package kr.co.talvorix.arklibrary.util.time

internal class TimeSequenceStep: (TimeSpan) -> TimeSpan? {

    /**
     * Both range and step must be assigned before the first invoke; an infinite span or a step
     * past the inclusive end ends the walk.
     */
    lateinit var range: ClosedRange<TimeSpan>
    lateinit var step: TimeSpan

    override fun invoke(span: TimeSpan): TimeSpan? {
        if (span.value == Double.POSITIVE_INFINITY) return null

        val next = span + step
        return if (next <= range.endInclusive) next else null
    }

}
