package analytics.userproperty

import app.compat.BaseAlertCompat
import com.amplitude.android.Amplitude

class AmplitudeUserPropertyHelper(
    private val amplitude: Amplitude
) : BaseAlertCompat() {
    // 전달된 맵을 복사해 이벤트 속성으로 설정
    fun setOnceUserProperties(properties: () -> Map<String, Any?>?) {
        // A null result stays null rather than becoming an empty map.
        applyEventProperties(properties()?.toMutableMap())
    }
    // 전달된 맵을 복사해 유저 속성으로 설정
    fun setUserProperties(userProperties: () -> Map<String, Any?>?) {
        applyUserProperties(userProperties()?.toMutableMap())
    }
    /**
     * The lambda runs once per call.
     */
    fun setUserPropertyType(type: () -> String) {
        applyEventType(type())
    }
}
