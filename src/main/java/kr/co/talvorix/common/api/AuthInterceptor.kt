/*
 * Retries requests that return 401 once a refresh succeeds. intercept first sends the request; on
 * 401 it buffers the error body, calls refreshCredentials to POST a JSON refresh request to the
 * URL from getRefreshToken(), and on 200 retryWithRefreshedToken stores the parsed credential and
 * resends the original request with a Bearer header. A refresh answered with 400 gets one more
 * attempt after the stored credential is cleared. Any other result ends with the original 401
 * returned.
 */
package kr.co.talvorix.common.api

import java.net.HttpURLConnection
import kotlinx.coroutines.runBlocking
import kr.co.talvorix.MainApplication
import kr.co.talvorix.arklibrary.api.AuthCredential
import kr.co.talvorix.arklibrary.api.AuthRepository
import kr.co.talvorix.arklibrary.arkson.Arkson
import kr.co.talvorix.common.log.LogEventType
import kr.co.talvorix.common.log.TraceLogger
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class AuthInterceptor(private val credentialProvider: AuthRepository) : Interceptor {
    private fun Request.buildRequestWithAuthorization(authorization: String): Request.Builder = newBuilder()
        .header("Accept", "application/json")
        .header("User-Agent", MainApplication.getInstance().appInfo.getUserAgent())
        .header("Authorization", authorization)
        .header("X-TALVORIX-AppVersion", "4.30.0")

    /**
     * The refresh token is required only before a refresh; e.g. access "abc" with no refresh token
     * gives Basic when isRefreshed is false and "Bearer abc" when true.
     */
    private fun buildAuthorization(credential: AuthCredential, isRefreshed: Boolean): String = when {
        credential.accessToken.isNullOrBlank() || (!isRefreshed && credential.refreshToken.isNullOrBlank()) -> {
            "Basic ${credentialProvider.getAccessToken()}"
        }

        else -> {
            "Bearer ${credential.accessToken}"
        }
    }

    private fun Interceptor.Chain.refreshCredentials(code: Int): Response {
        if (code == HttpURLConnection.HTTP_BAD_REQUEST) {
            // A 400 from the previous refresh clears the stored credential before the next request
            // is built, so the second attempt is built from the cleared state.
            credentialProvider.clearCredential()
        }
        val credential = credentialProvider.getCredential()
        val refreshTokenRequest = credentialProvider.buildRefreshRequest(credential)
        val refreshRequest = Arkson.toJson(refreshTokenRequest).toByteArray()
        return proceed(
            request()
                .buildRequestWithAuthorization(buildAuthorization(credential, false))
                .url(credentialProvider.getRefreshToken())
                .method("POST", refreshRequest.toRequestBody("application/json".toMediaType()))
                .build()
        )
    }

    private fun Interceptor.Chain.retryWithRefreshedToken(refreshTokenResponse: Response): Response? {
        val request = request()
        // A missing body or a body that parses to null returns null, and the caller falls back to
        // the buffered 401.
        refreshTokenResponse.body?.string()?.let { Arkson.fromJson(it, AuthCredential::class.java) as AuthCredential? }?.let { credential ->
            runBlocking {
                // setCredential is suspending, so the interceptor thread blocks until the new
                // credential is stored.
                credentialProvider.setCredential(credential)
            }
            val retryRequest = request
                .buildRequestWithAuthorization(buildAuthorization(credential, true))
                .url(request.url)
                .method(request.method, request.body)
                .build()
            // The body has already been read as a string, so the refresh response is closed before
            // the retry proceeds.
            refreshTokenResponse.close()
            return proceed(retryRequest)
        }
        return null
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.code == HttpURLConnection.HTTP_UNAUTHORIZED) {// only unauthorized
            // The bytes are copied before close so the 401 can still be returned with its body if
            // no retry succeeds.
            val errorBody = response.body?.let { it.bytes().toResponseBody(it.contentType()) }
            response.close()
            val refreshToken = chain.refreshCredentials(response.code)
            when (refreshToken.code) {
                HttpURLConnection.HTTP_OK -> {
                    TraceLogger.logEvent(LogEventType.ACCESS_TOKEN_UPDATED)
                    val newRequest = chain.retryWithRefreshedToken(refreshToken)
                    if (newRequest != null) return newRequest
                }
                HttpURLConnection.HTTP_BAD_REQUEST -> {
                    refreshToken.close()
                    // Passes 400, so refreshCredentials clears the credential before this second
                    // attempt.
                    val newRefreshToken = chain.refreshCredentials(refreshToken.code)
                    if (newRefreshToken.code == HttpURLConnection.HTTP_OK) {
                        TraceLogger.logEvent(LogEventType.ACCESS_TOKEN_UPDATED)
                        val newRequest = chain.retryWithRefreshedToken(newRefreshToken)
                        if (newRequest != null) return newRequest
                    } else {
                        TraceLogger.logEvent(
                            LogEventType.ACCESS_TOKEN_UPDATE_FAILED,
                            newRefreshToken.code.toString(),
                            newRefreshToken.message
                        )
                        newRefreshToken.close()
                    }
                }
                else -> {
                    TraceLogger.logEvent(
                        LogEventType.ACCESS_TOKEN_UPDATE_FAILED,
                        refreshToken.code.toString(),
                        refreshToken.message
                    )
                    refreshToken.close()
                }
            }
            // Rebuilds the closed 401 with the buffered body; reached after failed refreshes or
            // when a successful refresh yields no credential.
            return response.newBuilder().body(errorBody).build()
        }
        // Reached when there was no 401.
        return response
    }
}
