/*
 * Forwards a nullable key/value pair to the tracker's setCustomAttribute; a null pair sends two
 * nulls.
 */
package kr.co.talvorix.common.tracking.braze

internal class AttributeCallback protected constructor() : (Pair<String?, Any?>?) -> Unit {
    private lateinit var tracker: BrazeTracker2

    override fun invoke(pair: Pair<String?, Any?>?) {
        tracker.setCustomAttribute(pair?.first, pair?.second)
    }
}
