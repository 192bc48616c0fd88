/*
 * Keeps the app's credential, cookies and user identity in step, on top of CredentialManager. Most
 * paths meet at refreshCredential, which may request a new token, stores any token it gets and
 * rewrites the credential cookies; login, logout, checkLoginState, observeAuthState and
 * refreshIfExpired all go through it. Expiry and sign-out handlers fall back to
 * clearUserInfoAndRefresh, which drops the saved user info and fetches a fresh nid through
 * refreshSession. The shared state is the preference keys KEY_USER_NID, KEY_USER_INFO and
 * KEY_EXTERNAL_ID plus the app-refresh counts, and these are read back by resolveIdentity,
 * readUserInfo and refreshAppInfo.
 */
package kr.co.talvorix.common.auth

import appevent.AppEvent
import appevent.EventBus
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kr.co.talvorix.arklibrary.api.AuthCredential
import kr.co.talvorix.arklibrary.api.AuthRepository
import kr.co.talvorix.arklibrary.arkson.Arkson
import kr.co.talvorix.arklibrary.core.AppPreferences
import kr.co.talvorix.arklibrary.util.extentions.formatDateTime
import kr.co.talvorix.arklibrary.util.extentions.parseDateTime
import kr.co.talvorix.common.api.AuthTokenApi
import kr.co.talvorix.common.api.DeviceApi
import kr.co.talvorix.common.api.UserInfoApi
import kr.co.talvorix.common.api.UserNid
import kr.co.talvorix.common.log.LogEventType
import kr.co.talvorix.common.log.TraceLogger
import kr.co.talvorix.common.tracking.TrackingManager
import kr.co.talvorix.common.web.AppCookieManager
import kr.co.talvorix.etc.extension.handleApiResult
import kr.co.talvorix.ui.splash.data.AppRefreshInfo
import kr.co.talvorix.ui.splash.data.AppRefreshInfoQuery
import app.logging.AppLogger
import app.ui.model.LoginUserInfo
import javax.inject.Inject
import javax.inject.Singleton
import com.google.gson.reflect.TypeToken

/**
 * 인증(로그인/로그아웃), 계정/세션 관리, refresh token 갱신/만료 처리 등을 담당하는 매니저.
 *
 * 사용 예:
 *  - 현재 로그인 사용자 정보/식별자 제공
 *  - 로그인/로그아웃 처리 및 공통 이벤트 발행
 *  - 토큰 만료 감지 및 refresh 처리 통합
 */
@Singleton
class AuthManager @Inject constructor(
    private val appPref: AppPreferences,
    val appCookieManager: AppCookieManager,
    private val facadeAuthService: AuthTokenApi,
    private val authService: UserInfoApi,
    private val facadeService: DeviceApi,
) : CredentialManager(appPref) {

    companion object {}

    // region 인증 식별자/세션

    sealed class UserIdentity(val userId: String, val userType: String) {
        /**
         * Guest identity. The value is sent under the "nid" key.
         */
        data class Nid(val nid: String) : UserIdentity(nid, "nid")
        /**
         * Logged-in identity. The value is sent under the "eid" key.
         */
        data class Eid(val eid: String) : UserIdentity(eid, "eid")

        /**
         * Builds a single-entry map keyed by the identity type. For example, Nid("abc").toMap()
         * gives {"nid" to "abc"}.
         */
        fun toMap(): Map<String, String> = mapOf(userType to userId)
    }

    /**
     * 현재 사용자 nid 조회 (만료 시 refreshSession).
     */
    private suspend fun loadUserNid(): String? {
        // The stored JSON is parsed through the NidInfoType token. If parsing throws, the
        // exception goes to AppLogger.logAndRethrow, and null is the fallback value.
        val nidInfo: UserNid? = try {
            val type = NidInfoType().type
            appPref.getString2("KEY_USER_NID")
                ?.let { config -> Arkson.fromJson(config, type) as UserNid? }
        } catch (e: Exception) {
            AppLogger.logAndRethrow(e)
            null
        }

        // A stored nid whose expireDate is before now, or no stored nid at all, triggers
        // refreshSession. An unexpired nid has its cookie set again on every call. The result is
        // null when refreshSession fails.
        val nid = if (nidInfo != null) {
            if (nidInfo.expireDate.parseDateTime().isBefore(LocalDateTime.now())) {
                refreshSession()
            } else {
                appCookieManager.setUserNidCookie(nidInfo)
                nidInfo
            }
        } else {
            refreshSession()
        }

        return nid?.nid
    }

    // endregion

    // region 로그인/로그아웃 처리

    /**
     * 로그인 성공 시 credential 저장 및 로그인 이벤트 발행.
     */
    suspend fun login(
        credential: AuthCredential,
        options: AuthRepository.HandlerPolicy = AuthRepository.HandlerPolicy.EXEC_ALL_HANDLER,
        onCompletion: ((AuthCredential) -> Unit)? = null,
    ) {
        // The credential is stored before the cookies, the LoginStateChanged(true) event and the
        // callback, so code reacting to them finds it already set.
        setCredential(credential, options)
        appCookieManager.setCredentialCookies(credential)
        EventBus.post(AppEvent.LoginStateChanged(true))
        onCompletion?.invoke(credential)

        TraceLogger.logEvent(LogEventType.LOGIN)
    }

    /**
     * 세션 만료 정보 반영 및 사용자 정보 초기화.
     */
    suspend fun expireCredential(
        credential: AuthCredential,
        updateCookie: Boolean,
        onCompletion: ((Boolean, AuthCredential) -> Unit)? = null,
    ) {
        // user 타입 credential 이면 처리하지 않는다.
        if (credential.accessType.equals("user", ignoreCase = true)) return

        // handleExpiredSession and checkLoginState both pass true here.
        if (updateCookie) {
            appCookieManager.setCredentialCookies(credential)
        }
        // The event and the callback (always given true) fire before the user info is removed and
        // a new nid is fetched.
        EventBus.post(AppEvent.LoginStateChanged(false))
        onCompletion?.invoke(true, credential)
        clearUserInfoAndRefresh()

        TraceLogger.logEvent(LogEventType.REFRESH_TOKEN_EXPIRED)
    }

    /**
     * 사용자 정보 초기화와 새로운 세션 계정을 갱신한다.
     */
    suspend fun logout(
        sendLog: Boolean,
        onCompletion: (suspend (Boolean, AuthCredential) -> Unit)?
    ) {
        // Runs before clearCredential because notifyFacade only asks for token deletion while the
        // current credential still has an access token.
        if (sendLog) notifyFacade()
        clearCredential(true)

        // The callback stores and applies to cookies whatever credential refreshCredential
        // resolves, even when refreshed is false.
        refreshCredential(
            options = AuthRepository.HandlerPolicy.EXEC_ALL_HANDLER,
        ) { refreshed, credential ->
            setCredential(credential)
            appCookieManager.setCredentialCookies(credential)
            EventBus.post(AppEvent.LoginStateChanged(false))
            onCompletion?.invoke(refreshed, credential)
        }
    }

    /**
     * 로그아웃 요청을 실행한다.
     */
    fun launchLogout(
        coroutineScope: CoroutineScope,
        sendLog: Boolean = true,
        onCompletion: (suspend (Boolean, AuthCredential) -> Unit)? = null
    ) {
        // Fire-and-forget: the logout runs in the caller's scope and is cancelled with it.
        coroutineScope.launch { logout(sendLog, onCompletion) }
    }

    /**
     * 로그인 상태를 확인하고 만료 시 콜백 처리한다.
     */
    suspend fun checkLoginState(onCompletion: suspend (LoginState) -> Unit) {
        // Captures the access type before the refresh. A null or blank type counts as "guest".
        val userType = getCredential().accessType?.ifBlank { null } ?: "guest"
        // Forced refresh under IGNORE_EXPIRED_HANDLER, so an expiry found during this refresh does
        // not run the full expireCredential path inside the handler.
        refreshCredential(true, AuthRepository.HandlerPolicy.IGNORE_EXPIRED_HANDLER)
        // Compares the type before and after the refresh. "user" after gives LOGGED_IN. "guest"
        // before and "guest" after gives LOGGED_OUT. "user" before and "guest" after gives
        // EXPIRED. So does "guest" before with a null type after, because equals(null) is false.
        when {
            getCredential().accessType.orEmpty().equals("user", ignoreCase = true) -> onCompletion(LoginState.LOGGED_IN)
            userType.equals(getCredential().accessType, ignoreCase = true) -> onCompletion(LoginState.LOGGED_OUT)
            else -> {
                expireCredential(getCredential(), true)
                onCompletion(LoginState.EXPIRED)
            }
        }
    }

    /**
     * 로그인 상태 확인 요청을 실행한다.
     */
    fun launchCheckLoginState(
        coroutineScope: CoroutineScope,
        onCompletion: suspend (LoginState) -> Unit
    ) {
        coroutineScope.launch { checkLoginState(onCompletion) }
    }

    /**
     * 토큰을 강제 갱신하고, 갱신되었거나 [refreshIfFailed]이면 콜백을 호출한다.
     */
    fun observeAuthState(
        scope: CoroutineScope,
        refreshIfFailed: Boolean,
        onCompletion: suspend (Boolean, AuthCredential) -> Unit
    ) {
        // Forced refresh. onCompletion is skipped when no new token was obtained and
        // refreshIfFailed is false.
        scope.launch {
            refreshCredential(forced = true) { refreshed, credential ->
                if (refreshed || refreshIfFailed) onCompletion(refreshed, credential)
            }
        }
    }

    enum class LoginState {
        LOGGED_IN, LOGGED_OUT, EXPIRED
    }

    // endregion

    // region credential 갱신

    /**
     * 만료되었거나 강제 갱신이 필요하면 토큰을 갱신하고 콜백을 제공한다.
     */
    suspend fun refreshCredential(
        forced: Boolean = false,
        options: AuthRepository.HandlerPolicy = AuthRepository.HandlerPolicy.EXEC_ALL_HANDLER,
        onCompletion: (suspend (Boolean, AuthCredential) -> Unit)? = null
    ) {
        // The current credential is kept when it is not expired and either the refresh is not
        // forced or isValidUserSession() holds. For example, forced=true with a valid user session
        // makes no request, while any expired credential does.
        val current = getCredential()
        var refreshed = false
        val resolved = if (!current.isExpired() && (!forced || isValidUserSession())) {
            current
        } else {
            // A failed request (handleApiResult gives null) falls back to the current credential,
            // and refreshed stays false.
            facadeAuthService.requestToken(buildRefreshRequest(current))
                .handleApiResult()
                ?.also {
                    refreshed = true
                    setCredential(it, options)
                } ?: current
        }
        // The cookies are rewritten on every call, even when the credential did not change.
        appCookieManager.setCredentialCookies(resolved)
        onCompletion?.invoke(refreshed, resolved)
    }

    /**
     * credential 만료 여부를 확인하고 내부 처리한다.
     */
    suspend fun refreshIfExpired(
        seconds: Long,
        options: AuthRepository.HandlerPolicy,
        onCompletion: (suspend (Boolean, AuthCredential) -> Unit)?
    ) {
        // forced is true when isValidFor(seconds) returns false. refreshCredential still skips the
        // request if the credential is unexpired and isValidUserSession() holds.
        refreshCredential(
            forced = !getCredential().isValidFor(seconds),
            options = options,
            onCompletion = onCompletion,
        )
    }

    // endregion

    // region 사용자/외부 식별자 조회

    /**
     * 외부 식별자(eid)를 조회하고 저장한다.
     */
    suspend fun fetchExternalId(): String? {
        var eid: String? = null
        val resultInfo = authService.fetchExternalId().handleApiResult()
        // The eid is saved and returned only when userExternalIdResult is 200. Otherwise the
        // result is null and any previously stored eid is left as is.
        if (resultInfo != null && resultInfo.userExternalIdResult == 200) {
            eid = resultInfo.externalId
            appPref.putString("KEY_EXTERNAL_ID", resultInfo.externalId)
        }
        return eid
    }

    /**
     * 세션 갱신(nid 재발급 및 쿠키 적용).
     */
    private suspend fun refreshSession(): UserNid? {

        // The server's expireDate is replaced with now plus 9 days, so loadUserNid will call
        // refreshSession again once that local date passes.
        val refreshSession = authService.fetchNid().handleApiResult()?.let {
            it.copy(
                expireDate = LocalDateTime.now().plusDays(9).formatDateTime(),
            )
        }?.also {
            // The nid is persisted and its cookie set only on success.
            appPref.putObject("KEY_USER_NID", it)
            appCookieManager.setUserNidCookie(it)
        }

        // Called even when the fetch failed, in which case it receives null.
        TrackingManager.clearUserId(refreshSession?.nid)

        return refreshSession
    }

    /**
     * 사용자 정보 초기화 및 새로운 세션 계정을 갱신한다.
     */
    private suspend fun clearUserInfoAndRefresh() {
        // Shared by logout, expiry and restore: the saved user info is removed and a new guest nid
        // is fetched.
        appPref.remove("KEY_USER_INFO")
        refreshSession()
    }

    /**
     * access token 이 있으면 facade 인증 서비스에 토큰 삭제를 요청한다.
     */
    suspend fun notifyFacade() {
        val token = getCredential().accessToken.orEmpty()
        // No deletion is requested without an access token. The API result is not inspected.
        if (token.isNotEmpty()) {
            facadeAuthService.deleteToken().handleApiResult()
        }
    }

    /**
     * refresh token 없이 access token 만 있는 user credential 이면
     * 토큰 삭제 후 credential 을 초기화하고 세션을 갱신한다.
     */
    suspend fun restoreSession() {
        val token = getCredential().accessToken
        // Proceeds only for a credential that has an access token, has a blank refresh token and
        // has accessType "user".
        if (token.isNullOrBlank() || !getCredential().refreshToken.isNullOrBlank()) return
        if (!getCredential().accessType.orEmpty().equals("user", ignoreCase = true)) return

        notifyFacade()
        clearCredential(true)
        // Cookies are rewritten from the credential as it stands after clearCredential.
        appCookieManager.setCredentialCookies(getCredential())
        clearUserInfoAndRefresh()
    }

    /**
     * 멤버십 등급명을 반환한다.
     */
    fun getMembershipLabel(): String {
        val label = readUserInfo()?.gradeName.orEmpty()
        // A missing user info or an empty grade name gives "non-members".
        return if (label.isEmpty()) "non-members" else label
    }

    /**
     * 로그인 여부에 따라 유저 식별자를 구성한다.
     */
    suspend fun resolveIdentity(): UserIdentity {
        // Not logged in uses the nid and logged in uses the eid. Either lookup may hit the
        // network, and an unresolved value becomes an empty string.
        return if (!isUserLoggedIn()) {
            UserIdentity.Nid(loadUserNid().orEmpty())
        } else {
            UserIdentity.Eid(loadExternalId().orEmpty())
        }
    }

    /**
     * 외부 id 조회 (없으면 API로 가져온다).
     */
    private suspend fun loadExternalId(): String? {
        // A cached non-empty eid is used as is. Otherwise fetchExternalId is called, which also
        // stores the result.
        return appPref.getString2("KEY_EXTERNAL_ID")
            .takeIf { !it.isNullOrEmpty() }
            ?: fetchExternalId()
    }


    /**
     * 현재 저장된 사용자 key를 반환한다.
     */
    fun getUserKey() = readUserInfo()?.userId

    /**
     * 사용자 정보를 새로고침한다.
     */
    suspend fun loadUserInfo(onCompletion: ((LoginUserInfo?) -> Unit)? = null) {
        // A guest gets no user-info request: the stored info is cleared, a nid is fetched and the
        // callback receives null.
        if (!isUserLoggedIn()) {
            clearUserInfoAndRefresh()
            onCompletion?.invoke(null)
            return
        }

        // On failure info is null and the previously stored info stays. refreshAppInfo and
        // TrackingManager.setUserInfo still run, the latter with null.
        val info = facadeService.getDeviceInfoSecondary()
            .handleApiResult<LoginUserInfo>()?.also {
                appPref.putObject("KEY_USER_INFO", it)
            }

        refreshAppInfo()

        TrackingManager.setUserInfo(info)
        onCompletion?.invoke(info)
    }

    /**
     * 사용자 식별자로 장바구니 카운트 등 앱 갱신 정보를 새로고침한다.
     */
    suspend fun refreshAppInfo(): AppRefreshInfo? {
        // The query carries exactly one of eid or nid, taken from resolveIdentity.
        val param = AppRefreshInfoQuery().apply {
            when (val identity = resolveIdentity()) {
                is UserIdentity.Eid -> eid = identity.eid
                is UserIdentity.Nid -> nid = identity.nid
            }
        }

        // The counts and the recent image are stored, and CartRefreshEvent is posted, only when
        // the request succeeds. The method returns null otherwise.
        val info = facadeService.refreshAppInfo(param).handleApiResult<AppRefreshInfo>()?.also {
            appPref.putString("APP_REFRESH_INFO_CART_COUNT", it.cartCount)
            appPref.putInt("APP_REFRESH_INFO_REAL_CART_COUNT", it.realCartCount)
            appPref.putString("APP_REFRESH_INFO_RECENT_PRODUCT_URL", it.recentProductImage)
            appPref.putInt("TOTAL_PRODUCT_WISH_COUNT", it.totalProductWishCount)
            appPref.putInt("TOTAL_BRAND_WISH_COUNT", it.totalBrandWishCount)

            val recentProductImage = it.recentProductImage

            EventBus.post(AppEvent.CartRefreshEvent(it.cartCount, recentProductImage))
        }

        return info
    }

    /**
     * 저장된 사용자 정보를 읽어온다.
     */
    fun readUserInfo(): LoginUserInfo? {
        // Same parse and fallback pattern as loadUserNid, using the UserInfoType token.
        return try {
            val type = UserInfoType().type
            appPref.getString2("KEY_USER_INFO")
                ?.let { Arkson.fromJson(it, type) as LoginUserInfo? }
        } catch (e: Exception) {
            AppLogger.logAndRethrow(e)
            null
        }
    }

    // endregion

    // region 핸들러 오버라이드

    override suspend fun handleExpiredSession(
        credential: AuthCredential?,
        options: AuthRepository.HandlerPolicy,
    ) {
        // The base handling runs first. A null credential gets nothing beyond it.
        super.handleExpiredSession(credential, options)

        credential?.let {
            // EXEC_ALL_HANDLER and EXEC_EXPIRED_HANDLER run expireCredential with a cookie update.
            // Any other policy, such as IGNORE_EXPIRED_HANDLER from checkLoginState, only clears
            // the user info and refreshes the nid, with no LoginStateChanged event.
            when (options) {
                AuthRepository.HandlerPolicy.EXEC_ALL_HANDLER, AuthRepository.HandlerPolicy.EXEC_EXPIRED_HANDLER -> {
                    expireCredential(credential, true)
                }

                else -> clearUserInfoAndRefresh()
            }
        }
    }

    /**
     * Whatever the policy, a non-null credential leads to clearUserInfoAndRefresh after the base
     * handling.
     */
    override suspend fun handleLogout(
        credential: AuthCredential?,
        options: AuthRepository.HandlerPolicy,
    ) {
        super.handleLogout(credential, options)

        credential?.let {
            when (options) {
                AuthRepository.HandlerPolicy.EXEC_ALL_HANDLER, AuthRepository.HandlerPolicy.EXEC_SIGN_OUT_HANDLER -> {
                    clearUserInfoAndRefresh()
                }

                else -> clearUserInfoAndRefresh()
            }
        }
    }

    // endregion

    // region Type 헬퍼

    private class NidInfoType : TypeToken<UserNid>()

    /**
     * These TypeToken subclasses keep the generic type available at runtime, so Arkson.fromJson
     * can build UserNid and LoginUserInfo.
     */
    private class UserInfoType : TypeToken<LoginUserInfo>()

    // endregion
}
