/*
 * Forwards a pair to wrapper.setProperty as name and value; wrapper must be assigned before
 * invoking.
 */
package kr.co.talvorix.common.tracking.amplitude

internal class UserPropertyCallback : Function1<Pair<*, *>?, Unit> {
    lateinit var wrapper: AnalyticsTrackerWrapper

    fun applyPair(pair: Pair<*, *>?) { wrapper.setProperty(pair?.first as String?, pair?.second) }

    override fun invoke(pair: Pair<*, *>?) { applyPair(pair) }
}
