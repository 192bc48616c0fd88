/*
 * Holds splash-time app configuration as shared singleton state and serves it through callbacks.
 * applySplashInfo with isSplash true must run first. It stores the force-update flag and the
 * current and target versions that checkMatch later compares. It also saves changed splash and
 * banner image settings to app preferences and reports the maintenance flag with its landing URL.
 * ensurePushToken uses a cached FCM token or fetches one from Firebase before signalling
 * completion.
 */
package splash

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import app.ui.model.ImageType
import kr.co.talvorix.MainApplication
import kr.co.talvorix.etc.AppPrefs
import kr.co.talvorix.etc.extension.isBlankOrNull
import kr.co.talvorix.etc.extension.isPlayStoreVersionNewer
import kr.co.talvorix.ui.splash.data.AppInfo

object SplashConfigManager: SplashRepository {
    /**
     * Set only by a splash-time applySplashInfo; until then checkMatch sees enabled as false and
     * reports false.
     */
    private var enabled: Boolean = false
    private var userId: String? = null
    private var platformKey: String? = null
    private var forceUpdate: Boolean = false
    private const val MAX_RETRY_COUNT = 10

    /**
     * Counts blank tokens returned by Firebase across calls and is never reset here, so once it
     * reaches MAX_RETRY_COUNT a blank token gets saved.
     */
    private var retryCount: Int = 0

    private fun getConfig(key: String, defaultVal: String = ""): String? = MainApplication.instance.appPref.getStringWithDefault(key, defaultVal)
    private fun putConfig(key: String, value: String) = MainApplication.instance.appPref.putString(key, value)

    override fun checkMatch(callback: (Boolean) -> Unit){
        if(enabled){
            // When enabled but either version is still null, the callback is not invoked at all.
            if (userId != null && platformKey != null) {
                if (isPlayStoreVersionNewer(userId!!, platformKey!!)) {
                    callback(true)
                } else {
                    callback(false)
                }
            }
        } else {
            callback(false)
        }
    }
    override fun ensurePushToken(context: Context?, isGetADID: Boolean, callback: () -> Unit) {
        // With a null context the callback is never invoked.
        context?.let {
            if (isGetADID) {
                var token: String? = null
                token = AppPrefs.getFcmToken(it)
                MainApplication.instance.deviceInfoHelper.setPushToken(token)
                if (token.isBlankOrNull) {
                    FirebaseMessaging.getInstance().token.addOnCompleteListener {  task ->
                        if (task.isSuccessful) {
                            token = task.result
                            // While retries remain, a blank fetched token only bumps the counter
                            // and is neither saved nor pushed; the callback still fires and no new
                            // fetch starts here.
                            if (token.isBlankOrNull && retryCount < MAX_RETRY_COUNT) {
                                retryCount++
                            } else {
                                AppPrefs.setFcmToken(it, token)
                                MainApplication.instance.deviceInfoHelper.setPushToken(token)
                            }
                            callback()
                        } else {
                            callback()
                        }
                    }
                } else {
                    callback()
                }
            } else {
                callback()
            }
        }
    }

    /**
     * A null appInfo produces no response call.
     */
    override fun applySplashInfo(appInfo: AppInfo?, isSplash: Boolean, response: (Boolean, String?) -> Unit) {
        appInfo?.let { data ->
            // The maintenance (site-off) flag is read from every call's info.
            forceUpdate = data.data.maintenanceSiteItem.isMaintenanceSiteOn
            if (isSplash) {
                enabled =  data.data.aOSForceItem.isForceUpdate
                userId =  MainApplication.instance.appInfo.getAppVersion()
                platformKey =  data.data.aOSForceItem.targetVersion

                val img_url =  data.data.aOSForceItem.splashImageUrl
                val img_type =  data.data.aOSForceItem.splashImageType
                val banner_url =  data.data.aOSForceItem.bannerImageUrl

                val updateUrl = data.data.maintenanceSiteItem.landingUrl

                val savedSplashUrl = getConfig("SPLASH_URL")
                // A saved URL is replaced only when the new one differs, while a missing or empty
                // one is always written. For example, saved "a" with new "a" writes nothing. A
                // null image type is saved as the STATIC value.
                if (!savedSplashUrl.isNullOrEmpty()) { // Splash image SETTING END
                    if (img_url != savedSplashUrl) {
                        putConfig("SPLASH_URL", img_url)
                        putConfig("SPLASH_IMAGE_TYPE", img_type?.value ?: ImageType.STATIC.value)
                    }
                } else { // Splash image Normal SETTING START
                    putConfig("SPLASH_URL", img_url)
                    putConfig("SPLASH_IMAGE_TYPE", img_type?.value ?: ImageType.STATIC.value)
                }
                val savedBannerUrl = getConfig("BANNER_URL")
                if (!savedBannerUrl.isNullOrEmpty()) { // Main Banner SETTING END
                    if (banner_url != savedBannerUrl) {
                        putConfig("BANNER_URL", banner_url)
                    }
                } else { // Main Banner SETTING START
                    putConfig("BANNER_URL", banner_url)
                }
                // The URL comes from the maintenance item, so maintenance on gives response(true,
                // landingUrl).
                response(forceUpdate, updateUrl)
            } else {
                // Outside the splash, this reports the maintenance flag of the given info, with an
                // empty URL.
                response(forceUpdate, "")
            }
        }
    }
}
