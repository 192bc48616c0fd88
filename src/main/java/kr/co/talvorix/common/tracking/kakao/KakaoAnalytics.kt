/*
 * Bridges the CombinedSink interface to a private KakaoTracker, first starting the Kakao ad SDK
 * with the track id from string resources if it is not yet started.
 */
package kr.co.talvorix.common.tracking.kakao

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import app.builder.CombinedSink
import com.kakao.ad.tracker.KakaoAdTracker
import kr.co.talvorix.R

@StabilityInferred(parameters = 0)
class KakaoAnalytics(context: Context) : CombinedSink {

    private val tracker = KakaoTracker()

    var initialized: Boolean = false

    init {
        if (!KakaoAdTracker.isInitialized()) {
            KakaoAdTracker.init(context, context.getString(R.string.kakao_ad_track_id))
            // This is set only when this instance started the SDK, and stays false if the SDK was
            // already started elsewhere.
            initialized = true
        }
    }

    override fun putString2(name: String, value: String) {
        tracker.putString2(name, value)
    }

    fun forwardEvent(name: String?, value: Any?) {
        tracker.trackWithExtras(name, value)
    }

    fun trackEvent(name: String?, value: Any?) = forwardEvent(name, value)
}
