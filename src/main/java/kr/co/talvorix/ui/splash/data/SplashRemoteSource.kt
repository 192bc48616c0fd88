package kr.co.talvorix.ui.splash.data

import androidx.compose.runtime.internal.StabilityInferred
import app.diff.AppMainInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import javax.inject.Inject
import kr.co.talvorix.MainApplication
import kr.co.talvorix.arklibrary.arch.data.BaseDataSource
import kr.co.talvorix.common.api.DeviceApi
import kr.co.talvorix.etc.extension.handleApiResult

/**
 * 스플래시 화면의 원격 데이터 소스.
 *
 * 스플래시 시작 시 필요한 초기 데이터를 API를 통해 가져옵니다.
 * - 앱 정보 ([AppInfo])
 * - 앱 메인 정보 ([AppMainInfo])
 */
@StabilityInferred(parameters = 0)
class SplashRemoteSource @Inject constructor(
    private val facadeService: DeviceApi,
) : BaseDataSource<Unit, Unit> {

    /**
     * No-op: splash data is fetched only through fetchSplashData.
     */
    override suspend fun fetch(request: Unit, forceRefresh: Boolean) {}

    /**
     * 스플래시에 필요한 모든 데이터를 병렬로 가져옵니다.
     *
     * @return 스플래시 데이터 (앱 정보 및 메인 화면 정보)
     */
    suspend fun fetchSplashData(): SplashData = withContext(Dispatchers.IO) {
        // Both requests start before either is awaited, so the total wait is the slower request,
        // not the sum.
        val appInfoDeferred = async { fetchAppInfo() }
        val appMainInfoDeferred = async { fetchAppMainInfo() }

        // If either request throws, the other is cancelled and the exception propagates.
        SplashData(
            appInfo = appInfoDeferred.await(),
            appMainInfo = appMainInfoDeferred.await(),
        )
    }

    private suspend fun fetchAppInfo(): AppInfo? {
        val request = SplashQuery(
            version = MainApplication.instance.appInfo.getAppVersion(),
            phone = "aOS",
        )
        return facadeService.getAppInfo(
                version = request.version,
                phone = request.phone,
            ).handleApiResult()
    }

    /**
     * Null when the result is null or its list item is not an AppMainInfo.
     */
    private suspend fun fetchAppMainInfo(): AppMainInfo? =
        facadeService.getAppMainInfo().handleApiResult()
            ?.toListItem() as? AppMainInfo

}
