/*
 * Loads splash data from SplashRemoteSource. Saves or removes app info and app main info in
 * AppPreferences under fixed string keys.
 */
package kr.co.talvorix.ui.splash.data

import androidx.compose.runtime.internal.StabilityInferred
import app.diff.AppMainInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject
import kr.co.talvorix.arklibrary.arch.data.CacheRepository
import kr.co.talvorix.arklibrary.core.AppPreferences
import kr.co.talvorix.arklibrary.util.time.minutes

@StabilityInferred(parameters = 0)
class SplashRepository @Inject constructor(
    val dataSource: SplashRemoteSource,
    private val appPref: AppPreferences,
) : CacheRepository<Unit, Unit>(
    remoteDataSource = dataSource,
    cachingDuration = 10.minutes,
) {

    /**
     * 스플래시에 필요한 모든 데이터를 원격 소스에서 가져옵니다.
     *
     * @return 스플래시 데이터 (앱 정보 및 메인 화면 정보)
     */
    suspend fun loadSplashData(): SplashData = withContext(Dispatchers.IO) {
        // Calls the remote source's fetchSplashData directly; that source's Unit-based fetch
        // override has an empty body.
        dataSource.fetchSplashData()
    }

    fun saveAppInfo(appInfo: AppInfo) {
        appPref.putObject("APP_INFO", appInfo)
    }

    fun saveAppMainInfo(appMainInfo: AppMainInfo) {
        // Writes under the key that clearAppMainInfo removes, so the two strings must stay
        // identical.
        appPref.putObject("APP_MAIN_INFO", appMainInfo)
    }

    fun clearAppMainInfo() {
        appPref.remove("APP_MAIN_INFO")
    }
}
