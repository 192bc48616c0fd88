/*
 * Builds OkHttpBuilder configurations that add a User-Agent header and an Authorization value
 * chosen from the repository's stored credential. The credential is read inside each lambda, not
 * when the builder is created. createAuthHeaders also sends an app version header and uses Bearer
 * whenever an access token exists; createStrictAuthHeaders uses Bearer only when both access and
 * refresh tokens are present and otherwise falls back to Basic with getAccessToken().
 */
@file:JvmName("ApiAuthHeaders")

package kr.co.talvorix.common.api

import kr.co.talvorix.MainApplication
import kr.co.talvorix.arklibrary.api.AuthRepository
import kr.co.talvorix.arklibrary.api.OkHttpBuilder

fun createAuthHeaders(authRepository: AuthRepository): OkHttpBuilder {
    return OkHttpBuilder().apply {
        addRequestHeader { Pair("User-Agent", MainApplication.getInstance().appInfo.getUserAgent()) }
        addRequestHeader { Pair("X-TALVORIX-AppVersion", "4.30.0") }
        setAuthorization {
            val credential = authRepository.getCredential()
            when {
                credential.accessToken.isNullOrBlank() -> {
                    "Basic ${authRepository.getAccessToken()}"
                }
                else -> {
                    "Bearer ${credential.accessToken}"
                }
            }
        }
    }
}

fun createStrictAuthHeaders(authRepository: AuthRepository): OkHttpBuilder {
    return OkHttpBuilder().apply {
        addRequestHeader { Pair("User-Agent", MainApplication.getInstance().appInfo.getUserAgent()) }
        setAuthorization {
            with(authRepository.getCredential()) {
                when {
                    accessToken.isNullOrBlank() || refreshToken.isNullOrBlank() -> {
                        "Basic ${authRepository.getAccessToken()}"
                    }
                    else -> {
                        "Bearer ${this.accessToken}"
                    }
                }
            }
        }
    }
}
