/*
 * Keeps the device's ad ID, device UUID and push token in preferences and sends them to the device
 * API. resolveAdId looks up the advertising ID on a background thread, stores it and reports the
 * outcome through resultLiveData. The suspend methods read stored values while building requests,
 * so registerDevice and updatePushToken save their arguments first. Server replies reach callers
 * only through callbacks, run just when handleApiResult yields non-null.
 */
package kr.co.talvorix.common.device

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kr.co.talvorix.MainApplication
import kr.co.talvorix.arklibrary.api.ApiResult2
import kr.co.talvorix.arklibrary.arch.event.Event2
import kr.co.talvorix.arklibrary.core.AppPreferences
import kr.co.talvorix.arklibrary.core.DeviceInfoStore
import kr.co.talvorix.common.api.DeviceApi
import kr.co.talvorix.common.tracking.TrackingManager
import kr.co.talvorix.etc.extension.handleApiResult
import app.logging.AppLogger
import app.ui.model.LoginUserInfo
import app.settings.push.PushAgree
import app.settings.push.SettingRes
import javax.inject.Inject
import javax.inject.Singleton

/**
 * getDeviceUuid, setDeviceUuid, getPushToken and setPushToken come from DeviceInfoStore; the
 * device UUID is the path key for updateDeviceInfo, getDevicePush and updatePushAgreement.
 */
@Singleton
class DeviceIdManager @Inject constructor(
    private val appPref: AppPreferences,
    private val facadeService: DeviceApi
) : DeviceInfoStore(appPref) {

    // Holds whether limit ad tracking was enabled at the last lookup
    var isLimitAdTrackingEnabled = false

    private var mutableResult = MutableLiveData<Event2<ApiResult2<String?, Nothing>>>()
    /**
     * Read-only view for observers; limited tracking and a thrown exception both post
     * Failure(null), so observers cannot tell them apart.
     */
    val resultLiveData: LiveData<Event2<ApiResult2<String?, Nothing>>> = mutableResult

    fun resolveAdId(context: Context) {

        AppLogger.debug("Previous ADID - ${getAdId()}")

        // The lookup runs on the IO dispatcher because AdvertisingIdClient blocks, which is also
        // why results go out with postValue.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
                isLimitAdTrackingEnabled = adInfo.isLimitAdTrackingEnabled
                if (adInfo.isLimitAdTrackingEnabled) {
                    AppLogger.debug("광고 맞춤설정 선택 해제 활성화 되어 ADID 를 가지고 올 수 없습니다.")
                    mutableResult.postValue(Event2(ApiResult2.Failure(null)))
                } else if (!adInfo.isLimitAdTrackingEnabled) {
                    AppLogger.debug("Current ADID = ${adInfo.id}")
                    MainApplication.getInstance().deviceInfoHelper.setAdId(adInfo.id.toString())
                    mutableResult.postValue(Event2(ApiResult2.Success(adInfo.id)))
                }

                // Braze initializes after either branch but is skipped when the lookup throws.
                TrackingManager.braze.initialize(context)
            } catch (e: Exception) {
                AppLogger.debug("FAIL get ADID.")
                mutableResult.postValue(Event2(ApiResult2.Failure(null)))
                e.printStackTrace()
            }
        }

    }

    fun getAdId(): String {
        // Falls back to the device UUID when no ad ID is stored: with a blank AD_ID and UUID
        // "abc", the result is "abc".
        var adId = appPref.getStringWithDefault(PrefKey.AD_ID.string,"")
        if (adId.isNullOrBlank()) {
            adId = getDeviceUuid()
        }

        if (adId.isNullOrBlank()) {
            // All-zero ID when neither a stored ad ID nor a device UUID exists
            return "00000000-0000-0000-0000-000000000000"
        } else {
            return adId
        }
    }

    suspend fun requestDeviceId(callback: (LoginUserInfo) -> Unit) {
        AppLogger.debug("DeviceID: ${getDeviceUuid()}")
        // The callback runs only when handleApiResult returns a user; a failed call gives no
        // callback.
        facadeService.getDeviceInfo().handleApiResult()?.let { userInfo ->
            callback(userInfo)
        }
    }

    suspend fun registerDevice(
        deviceUUID: String? = null,
        pushToken: String? = null,
        adId: String? = null,
        callback: ((DeviceInfoResponse) -> Unit)? = null
    ) {
        // Non-blank arguments are saved first because the body and path below read them back from
        // preferences; null or blank ones keep the stored values.
        if (!deviceUUID.isNullOrBlank()) {
            setDeviceUuid(deviceUUID)
        }
        if (!pushToken.isNullOrBlank()) {
            setPushToken(pushToken)
        }
        if (!adId.isNullOrBlank()) {
            setAdId(adId)
        }

        // notificationType is always "fcm"; adId may be the device UUID through getAdId's
        // fallback.
        val body = DeviceInfoRequest(
            adId = getAdId(),
            notificationType = "fcm",
            token = getPushToken()
        )
        AppLogger.debug("DeviceID: ${getDeviceUuid()}, PushToken: ${getPushToken()}, AdID: ${getAdId()}")

        facadeService.updateDeviceInfo(getDeviceUuid(), body).handleApiResult()?.let { deviceInfo ->
            callback?.invoke(deviceInfo)
        }
    }

    suspend fun fetchServerInfo(callback: (SettingRes) -> Unit) {
        AppLogger.debug("DeviceID: ${getDeviceUuid()}")
        facadeService.getDevicePush(getDeviceUuid()).handleApiResult()?.let { setting->
            callback(setting)
        }
    }

    // Sends only the agreements that were given; does nothing when all are null
    suspend fun updatePushAgreement(isSystemPushAgreed: Boolean? = null, isEventPushAgreed: Boolean? = null, isNightPushAgreed: Boolean? = null, callback: (suspend (PushAgree) -> Unit)? = null) {

        AppLogger.debug("DeviceID: ${getDeviceUuid()}, PushToken: ${getPushToken()}, AdID: ${getAdId()}")

        if (isSystemPushAgreed == null && isEventPushAgreed == null && isNightPushAgreed == null) return
        // Only supplied flags become keys, e.g. isNightPushAgreed = false alone sends
        // {"isNightPushAgreed": false}.
        val body = HashMap<String, Boolean>().apply {
            if (isSystemPushAgreed != null) {
                put("isSystemPushAgreed", isSystemPushAgreed)
            }
            if (isEventPushAgreed != null) {
                put("isEventPushAgreed", isEventPushAgreed)
            }
            if (isNightPushAgreed != null) {
                put("isNightPushAgreed", isNightPushAgreed)
            }
        }

        facadeService.updatePushAgreement(getDeviceUuid(), body).handleApiResult()?.let {
            callback?.invoke(it)
        }
    }

    fun setAdId(value: String) {
        // The comparison goes through getAdId, so while no ad ID is stored a value equal to the
        // device UUID is not written.
        if (value != getAdId()) {
            appPref.putString(PrefKey.AD_ID.string,value)
        }
    }

    /**
     * Keeps the Firebase installation id that MainApplication receives at start: it is the device id that device
     * registration and the push agreements are sent under (v1/device/{deviceId}).
     */
    fun setInstallationId(value: String) {
        setDeviceUuid(value)
    }

    /**
     * Stores a refreshed FCM token and registers it with the device API.
     */
    fun updatePushToken(token: String) {
        // Saved before the launch so getPushToken returns the new token at once; registerDevice
        // stores it again and sends it with the current ad ID.
        setPushToken(token)
        GlobalScope.launch(Dispatchers.IO) { registerDevice(pushToken = token) }
    }

}
