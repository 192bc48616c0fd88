package splash

import android.content.Context
import kr.co.talvorix.ui.splash.data.AppInfo

/**
 * The splash settings kept from the app info: forced-update check, push token and the splash info
 * itself (SplashConfigManager).
 */
interface SplashRepository {
    fun checkMatch(callback: (Boolean) -> Unit)

    fun ensurePushToken(context: Context?, isGetADID: Boolean, callback: () -> Unit)

    fun applySplashInfo(appInfo: AppInfo?, isSplash: Boolean, response: (Boolean, String?) -> Unit)
}
