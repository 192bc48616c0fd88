/*
 * Sends app trace-log events to the server in the background. logEvent turns an event type and an
 * optional error code and message into a TraceLogRequest. sendLog hands that request to
 * launchTraceLog, which starts a coroutine on the IO dispatcher and posts it through a Retrofit
 * TraceLogApi. That service is built once, when the object is first initialized, over the OkHttp
 * builder that createAuthHeaders makes from the application's auth session helper. Callers get
 * nothing back, and the ApiResult of each post is ignored.
 */
package kr.co.talvorix.common.log

import android.util.Log
import config.Config
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kr.co.talvorix.MainApplication
import kr.co.talvorix.arklibrary.api.ApiClient
import kr.co.talvorix.arklibrary.api.ApiResultCallAdapterFactory
import kr.co.talvorix.arklibrary.api.ClientCaches
import kr.co.talvorix.arklibrary.api.OkHttpBuilder
import kr.co.talvorix.arklibrary.concurrent.ArkDispatchers
import kr.co.talvorix.common.api.createAuthHeaders
import kr.co.talvorix.common.auth.AuthManager
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

object TraceLogger: CoroutineScope {
    private val authManager: AuthManager = MainApplication.instance.authSessionHelper
    private val apiClient: OkHttpBuilder = createAuthHeaders(authManager)

    // Retrofit service built without a response envelope (envelope type Unit)
    private val traceLogApi: TraceLogApi = ApiClient<Unit>().let { builder ->
        builder.setBaseUrlProvider { Config.Server.apiBaseUrl() }
        // getApiClient returns apiClient, which is already set here because object properties
        // initialize in declaration order and apiClient is declared above traceLogApi.
        builder.setHttpOptionsProvider { getApiClient() }
        val envelopeType: Class<*> = Unit::class.java
        // envelopeType is fixed to Unit, so this condition is false and never throws; a
        // responseParser is demanded only when a real envelope class is used.
        if (builder.responseParser == null && envelopeType != Unit::class.java && envelopeType != Void::class.java) {
            throw IllegalStateException("responseParser must be set with Envelope")
        }
        if (builder.baseUrl.isBlank()) {
            throw IllegalStateException("baseUrl must be set")
        }
        // Retrofit requires a base URL that ends in '/', so one is appended, turning ".../api"
        // into ".../api/".
        if (builder.baseUrl.last() != '/') {
            builder.baseUrl = builder.baseUrl + "/"
        }
        // Retrofit tries converters in the order they are added, so scalars handle String bodies
        // and responses before the envelope and default converters.
        Retrofit.Builder()
            .baseUrl(builder.baseUrl)
            .client(builder.createHttpClient())
            .addCallAdapterFactory(ApiResultCallAdapterFactory())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(builder.converterFor(envelopeType))
            .addConverterFactory(ClientCaches.defaultConverter)
            .build()
            .create(TraceLogApi::class.java)
    }

    @JvmStatic
    fun getApiClient(): OkHttpBuilder = apiClient
    @JvmStatic
    fun getTraceLogApi(): TraceLogApi = traceLogApi

    /**
     * The getter runs on every launch and creates a fresh SupervisorJob each time, so each log
     * post gets its own parent job and one failing post does not cancel the others.
     */
    override val coroutineContext: CoroutineContext
        get() = ArkDispatchers.ioDispatcher + SupervisorJob()

    fun logEvent(
        eventType: LogEventType,
        errorCode: String? = null,
        errorMsg: String? = null
    ) {
        val request = TraceLogRequest(eventType.string, errorCode, errorMsg)
        sendLog(request)
    }

    /**
     * Returns at once without waiting; the Job returned by launchTraceLog is dropped.
     */
    fun sendLog(request: TraceLogRequest) {
        launchTraceLog(request)
    }

    /**
     * 메인 앱 로그를 비동기로 전송
     */
    private fun launchTraceLog(request: TraceLogRequest) = launch {
        val api = getTraceLogApi()
        Log.d("ReferenceTEST", "${Integer.toHexString(System.identityHashCode(this@TraceLogger))}&&${Integer.toHexString(System.identityHashCode(this@TraceLogger.getTraceLogApi()))}")
        api.postLogTrace(request)
    }

}
