/*
 * Retrofit endpoints on auth/v1/token: POST requests a credential from an AuthRequestModel body,
 * DELETE removes the token, and both return an ApiResult with ErrorModel errors.
 */
package kr.co.talvorix.common.api

import kr.co.talvorix.arklibrary.api.ApiResult
import kr.co.talvorix.arklibrary.api.AuthCredential
import kr.co.talvorix.arklibrary.api.AuthRequestModel
import kr.co.talvorix.arklibrary.api.ErrorModel
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST

interface AuthTokenApi {

    @POST("auth/v1/token")
    suspend fun requestToken(@Body tokenRequest: AuthRequestModel): ApiResult<AuthCredential, ErrorModel>

    @DELETE("auth/v1/token")
    suspend fun deleteToken(): ApiResult<String, ErrorModel>
}
