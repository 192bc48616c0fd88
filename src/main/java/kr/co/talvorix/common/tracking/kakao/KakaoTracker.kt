/*
 * Turns a named JSON string into a Kakao ad SDK event and sends it. The name picks the event class
 * through KakaoEventType, Arkson parses the value into that class, and only results that are Event
 * instances are sent. The map and bundle hooks do nothing, and the extra parameters carry the
 * user's membership label.
 */
package kr.co.talvorix.common.tracking.kakao

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import com.kakao.ad.common.json.Event
import com.kakao.ad.tracker.send
import kr.co.talvorix.MainApplication
import kr.co.talvorix.arklibrary.arkson.Arkson
import kr.co.talvorix.common.tracking.ExtraParamsTracker

/** 카카오 트래커. */
@StabilityInferred(parameters = 0)
class KakaoTracker(private val context: Context? = null) : ExtraParamsTracker {

    private val enabled = true

    private val ready = true

    override fun putMap(name: String, value: HashMap<*, *>) {}

    override fun putMap2(name: String, value: HashMap<*, *>) {}

    override fun putString2(name: String, value: String) {
        // Blank names or values are dropped before any lookup or parsing.
        if (name.isNullOrBlank() || value.isNullOrBlank()) {
            return
        }

        val clazz = KakaoEventType.getEventClass(name) ?: return
        // Unknown names and JSON that cannot be parsed both end the call silently, and nothing is
        // sent.
        val event = Arkson.fromJson(value, clazz) ?: return

        onTrack(name, value)

        if (event is Event) {
            event.send()
        }
    }

    override fun putBundle(name: String, value: Bundle) {}

    override fun putBundle2(name: String, value: Bundle) {}

    override fun getExtraParams(): HashMap<String, String> {
        // 추가 파라미터 'memb_grade' 를 삽입한다.
        return hashMapOf(
            "memb_grade" to MainApplication.instance.authSessionHelper.getMembershipLabel()
        )
    }

    private fun onTrack(name: String?, value: Any?) {
    }
}
