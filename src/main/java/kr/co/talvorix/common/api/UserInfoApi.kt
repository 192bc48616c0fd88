/*
 * Retrofit GET endpoints that fetch the user's external id and nid, each wrapped in ApiResult with
 * ErrorModel errors.
 */
package kr.co.talvorix.common.api

import kr.co.talvorix.arklibrary.api.ApiResult
import kr.co.talvorix.arklibrary.api.ErrorModel
import retrofit2.http.GET

interface UserInfoApi {
    @GET("v1/userinfo/external-id")
    suspend fun fetchExternalId(): ApiResult<UserExternalId, ErrorModel>

    @GET("v1/userinfo/nid")
    suspend fun fetchNid(): ApiResult<UserNid, ErrorModel>
}
