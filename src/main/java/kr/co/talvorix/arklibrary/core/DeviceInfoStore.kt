/*
 * Persists the device UUID and push token in AppPreferences under PrefKey names, reading a missing
 * value as an empty string. Each setter skips the write when the new value equals the stored one.
 */
package kr.co.talvorix.arklibrary.core

/**
 * 디바이스와 관련된 정보 저장
 */
open class DeviceInfoStore(private val prefs: AppPreferences) : DeviceStore {

    /**
     * [DeviceInfoStore] 에서 사용하는 key-value 저장 모음
     */
    enum class PrefKey(val string: String) {
        DEVICE_UUID("DEVICE_UUID"), PUSH_TOKEN("PUSH_TOKEN"), AD_ID("AD_ID")
    }

    open fun getDeviceUuid(): String {
        return prefs.getStringWithDefault(PrefKey.DEVICE_UUID.string, "") ?: ""
    }

    open fun getPushToken(): String {
        return prefs.getStringWithDefault(PrefKey.PUSH_TOKEN.string, "") ?: ""
    }

    open fun setDeviceUuid(value: String) {
        // Reading first avoids an encrypted write when nothing changed.
        if (value == getDeviceUuid()) {
            return
        }
        prefs.putString(PrefKey.DEVICE_UUID.string, value)
    }

    open fun setPushToken(value: String) {
        if (value == getPushToken()) {
            return
        }
        prefs.putString(PrefKey.PUSH_TOKEN.string, value)
    }

}
