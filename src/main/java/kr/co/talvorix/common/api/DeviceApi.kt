/*
 * Declares suspend Retrofit endpoints for per-device push settings, device registration data,
 * custom attributes and app info, each returning an ApiResult whose error side is ErrorModel.
 * Device calls put the device UUID into the {deviceId} path segment.
 */
package kr.co.talvorix.common.api

import app.diff.ModuleItem
import app.settings.push.PushAgree
import app.settings.push.SettingRes
import app.ui.model.LoginUserInfo
import kr.co.talvorix.arklibrary.api.ApiResult
import kr.co.talvorix.arklibrary.api.ErrorModel
import kr.co.talvorix.arklibrary.api.Retry
import kr.co.talvorix.common.device.DeviceInfoRequest
import kr.co.talvorix.common.device.DeviceInfoResponse
import kr.co.talvorix.ui.splash.data.AppInfo
import kr.co.talvorix.ui.splash.data.AppRefreshInfo
import kr.co.talvorix.ui.splash.data.AppRefreshInfoQuery
import kr.co.talvorix.ui.splash.data.CustomAttributes
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import java.util.HashMap

interface DeviceApi {

    @GET("v1/device/{deviceId}/push")
    suspend fun getDevicePush(@Path("deviceId") deviceUUID: String): ApiResult<SettingRes, ErrorModel>

    /**
     * The body maps names to Boolean agreement flags, and the reply is parsed as PushAgree.
     */
    @POST("v1/device/{deviceId}/push")
    suspend fun updatePushAgreement(@Path("deviceId") deviceUUID: String, @Body pushAgreementRequest: HashMap<String, Boolean>): ApiResult<PushAgree, ErrorModel>

    /**
     * Posts device details for the given UUID and returns DeviceInfoResponse.
     */
    @POST("v1/device/{deviceId}")
    suspend fun updateDeviceInfo(
        @Path("deviceId") deviceUUID: String,
        @Body deviceInfoRequest: DeviceInfoRequest
    ): ApiResult<DeviceInfoResponse, ErrorModel>

    @GET("v1/device/getInfo")
    suspend fun getDeviceInfo(): ApiResult<LoginUserInfo, ErrorModel>

    /**
     * Calls the same path as getDeviceInfo and returns the same LoginUserInfo type.
     */
    @GET("v1/device/getInfo")
    suspend fun getDeviceInfoSecondary(): ApiResult<LoginUserInfo, ErrorModel>

    /**
     * Looks up custom attributes by an external id passed as a query parameter.
     */
    @GET("v1/common/custom-attributes")
    suspend fun getCustomAttributes(@Query("externalId") externalId: String): ApiResult<CustomAttributes, ErrorModel>

    @Retry
    @GET("v1/app/main/info")
    suspend fun getAppMainInfo(): ApiResult<ModuleItem, ErrorModel>

    /**
     * Posts an AppRefreshInfoQuery body and returns AppRefreshInfo.
     */
    @POST("v1/app/refresh/info")
    suspend fun refreshAppInfo(@Body req: AppRefreshInfoQuery): ApiResult<AppRefreshInfo, ErrorModel>

    /**
     * Sends the app version and phone as query parameters and returns AppInfo.
     */
    @GET("v1/app/info")
    suspend fun getAppInfo(@Query("version") version: String, @Query("phone") phone: String): ApiResult<AppInfo, ErrorModel>
}
