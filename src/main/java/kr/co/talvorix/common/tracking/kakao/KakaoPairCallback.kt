/*
 * Passes a (name, value) pair on to KakaoAnalytics.forwardEvent; tracker must be assigned before
 * the first call.
 */
package kr.co.talvorix.common.tracking.kakao

class KakaoPairCallback : (Pair<*, *>?) -> Unit {
    lateinit var tracker: KakaoAnalytics

    override operator fun invoke(pair: Pair<*, *>?) {
        tracker.forwardEvent(pair?.first as String?, pair?.second)
    }
}
