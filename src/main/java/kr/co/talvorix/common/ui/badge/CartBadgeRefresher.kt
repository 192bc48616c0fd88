/*
 * Listens on the app event bus for login state changes for the whole process lifetime. On login it
 * starts a background refresh through the auth manager and cancels any refresh that is still
 * running. On logout it clears the cart cookies and resets the stored cart count and recent
 * product URL. It then posts a cart refresh event so that badge views render again.
 */
package kr.co.talvorix.common.ui.badge

import androidx.lifecycle.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kr.co.talvorix.arklibrary.arch.event.Event2
import kr.co.talvorix.arklibrary.concurrent.ArkDispatchers
import kr.co.talvorix.arklibrary.core.AppPreferences
import kr.co.talvorix.common.api.DeviceApi
import kr.co.talvorix.common.auth.AuthManager
import kr.co.talvorix.common.web.AppCookieManager
import appevent.AppEvent
import appevent.EventBus
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CartBadgeRefresher @Inject constructor(
    private val appPref: AppPreferences,
    private val appCookieManager: AppCookieManager,
    private val facadeService: DeviceApi,
    private val authSessionHelper: AuthManager
) {

    /**
     * Registered with observeForever in init, and no code here removes it, so the singleton keeps
     * a single registration.
     */
    private val authEventObserver = Observer<Event2<*>> {
        handleSessionEvent(it)
    }

    private var refreshJob: Job? = null

    init {
        EventBus.events().observeForever(authEventObserver)
    }

    private fun handleSessionEvent(event: Event2<*>) {
        // Any other event content is ignored.
        val sessionEvent = event.getContent() as? AppEvent.LoginStateChanged ?: return

        if (sessionEvent.isLoggedIn) {
            // 이전 작업이 아직 실행 중인 경우 시작하기 전에 취소합니다.
            refreshJob?.takeIf { it.isActive }?.cancel()
            refreshJob = launchRefreshJob()
        } else {
            clearSession()
        }
    }

    /**
     * [authSessionHelper]의 갱신 작업을 백그라운드 코루틴에서 실행합니다.
     */
    fun launchRefreshJob() = CoroutineScope(ArkDispatchers.ioDispatcher).launch {
        // Each call creates a fresh scope on the IO dispatcher with no lifecycle, so the returned
        // Job is the only way to cancel it.
        authSessionHelper.refreshAppInfo()
    }

    /**
     * 쿠키를 지우고 장바구니 수와 최근 본 상품 정보를 초기화한 뒤 갱신 이벤트를 보냅니다.
     */
    fun clearSession() {
        appCookieManager.clearCartCookies()

        // "0" makes the badge delegate hide the counter, and the empty URL makes it show the
        // history icon.
        appPref.putString("APP_REFRESH_INFO_CART_COUNT", "0")
        appPref.putInt("APP_REFRESH_INFO_REAL_CART_COUNT", 0)
        appPref.putString("APP_REFRESH_INFO_RECENT_PRODUCT_URL", "")


        // Posted after the writes because the badge delegate re-reads the preferences instead of
        // the event's values.
        EventBus.post(AppEvent.CartRefreshEvent("0", ""))
    }
}
