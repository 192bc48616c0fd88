/*
 * Stores the auth credential as JSON in app preferences and, on each save, decides whether a user
 * session ended by logout or by expiry. clearCredential records the outgoing access type and
 * whether sign-out was requested, then removes the entry. setCredential compares that record with
 * the new credential's type and calls the matching handler.
 */
package kr.co.talvorix.common.auth

import config.Config
import app.logging.AppLogger
import com.google.gson.reflect.TypeToken
import java.time.LocalDateTime
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kr.co.talvorix.MainApplication
import kr.co.talvorix.arklibrary.api.AuthCredential
import kr.co.talvorix.arklibrary.api.AuthRepository
import kr.co.talvorix.arklibrary.api.AuthRequestModel
import kr.co.talvorix.arklibrary.arkson.Arkson
import kr.co.talvorix.arklibrary.concurrent.ArkDispatchers
import kr.co.talvorix.arklibrary.core.AppPreferences
import kr.co.talvorix.arklibrary.util.extentions.encodeBase64
import kr.co.talvorix.arklibrary.util.extentions.showToast
import kr.co.talvorix.common.log.LogEventType
import kr.co.talvorix.common.log.TraceLogger
import javax.inject.Inject

open class CredentialManager @Inject constructor(
    private val prefs: AppPreferences,
) : AuthRepository, CoroutineScope {

    /**
     * Previous access type, written by clearCredential and setCredential and compared against the
     * next credential's type in setCredential.
     */
    private var accessType: String = ""
    /**
     * Set by clearCredential and reset to false once setCredential has run a logout or expiry
     * handler.
     */
    private var intended: Boolean = false


    override fun getAccessToken(): String {
            // android 토큰 인코드
            val clientToken = "shopapp-android:${Config.clientInfo.value()}"
            return clientToken.encodeBase64()
        }


    override fun buildRefreshRequest(credential: AuthCredential): AuthRequestModel {
        // A blank or null refresh token yields an empty request rather than one carrying the
        // token.
        return if (credential.refreshToken.isNullOrBlank().not()) {
            AuthRequestModel(credential.refreshToken)
        } else {
            AuthRequestModel()
        }
    }


    override fun getRefreshToken(): String = "${Config.authServer.value()}/auth/v1/token"


    /**
     * Never returns null: a missing preference or a null parse result falls back to a default
     * credential with its expiration initialised.
     */
    override fun getCredential(): AuthCredential {
            var credential: AuthCredential? = null
            try {
                val typeToken = object : TypeToken<AuthCredential>() {}
                val jsonStr: String? = prefs.getString2("Credential")

                if (jsonStr != null) {
                    credential = Arkson.fromJson(jsonStr, typeToken.type) as AuthCredential?
                }
            } catch (e: Exception) {
                AppLogger.logAndRethrow(e)
                credential = null
            }


            if (credential == null) {
                credential = AuthCredential(
                    "",
                    "",
                    "",
                    "",
                    0,
                    false,
                )

                credential.initExpiration()
            }
            return credential
        }


    //로그아웃 처리
    override fun clearCredential(isIntended: Boolean) {
        //현재 정보를 가져오기
        accessType = getCredential().accessType ?: ""
        intended = isIntended

        AppLogger.debug("[clearCredential] currentAccessType: $accessType, isIntended: $isIntended")
        // Removing the entry makes the next getCredential return the default credential, so
        // setCredential relies on the access type saved above.
        prefs.remove(mCredentialType)
    }


    override suspend fun setCredential(
        credential: AuthCredential,
        options: AuthRepository.HandlerPolicy
    ) {
        credential.initExpiration()

        //항상 클리어 전에 토큰을 가저와서 비교를 해야함
        val currentAccessType = getCredential().accessType

        //현재 값이 유효하면 이전 값으로 셋팅한다!!
        if (currentAccessType.isNullOrBlank().not()) {
            // If the stored type then reads blank, the value saved by clearCredential is kept. For
            // example, clearCredential(true) with stored "user", then setCredential with "guest",
            // runs handleLogout.
            accessType = currentAccessType!!
        }

        prefs.putObject(mCredentialType, credential)

        AppLogger.debug("[setCredential] currentAccessType: ${getCredential().accessType ?: ""}, prevAccessType: $accessType")
        // Only a change from a "user" type to any other type triggers a handler, compared
        // case-insensitively with null treated as empty.
        if ((credential.accessType ?: "").equals("user", true).not() && accessType.equals("user", true)) {
            if (intended) {
                // 사용자가 요청한 로그아웃
                AppLogger.debug("================== Sign out action required!! ===================")
                handleLogout(credential, options)
            } else {
                // 세션이 만료된 로그아웃
                AppLogger.debug("================== Expired action required!! ===================")
                handleExpiredSession(credential, options)
            }
            intended = false
        }

        val now = LocalDateTime.now()
        AppLogger.debug("now: $now, expire: ${credential.expiration}")
    }

    open suspend fun handleExpiredSession(credential: AuthCredential?, options: AuthRepository.HandlerPolicy) {
        MainApplication.instance.showToast("로그인 시간이 만료되었습니다.")
        TraceLogger.logEvent(LogEventType.REFRESH_TOKEN_EXPIRED)
    }

    open suspend fun handleLogout(credential: AuthCredential?, options: AuthRepository.HandlerPolicy) {
        MainApplication.instance.showToast("로그아웃 되었습니다.")
        TraceLogger.logEvent(LogEventType.LOGOUT)
    }


    /**
     * Each access builds a new SupervisorJob on the IO dispatcher, so coroutines launched from
     * this scope share no parent job.
     */
    override val coroutineContext: CoroutineContext
        get() = ArkDispatchers.ioDispatcher + SupervisorJob()

    //유효한 세션인지 여부
    open fun isValidUserSession(): Boolean {
        // Returns false if any check fails, including expiry, a blank access token, or an access
        // type other than "user" in any case.
        val credential = getCredential()

        if(
            credential.isExpired() ||
            credential.accessToken.isNullOrBlank() ||
            credential.refreshToken.isNullOrBlank().not() ||
            (credential.accessType ?: "").equals("user", true).not()
        ) {
            return false
        }
        return true
    }

    //사용자 로그인 여부
    open fun isUserLoggedIn(): Boolean {
        val credential = getCredential()

        // Unlike isValidUserSession, expiry is not checked here: a non-blank access token with a
        // "user" type is enough.
        if (credential.accessToken.isNullOrBlank() || (credential.accessType ?: "").equals("user", true).not()) {
            return false
        }
        return true
    }

    companion object {
        /**
         * Must equal the key read by getString2 in getCredential, or saved credentials would not
         * be found.
         */
        private const val mCredentialType = "Credential"
    }
}
