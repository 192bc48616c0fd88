package kr.co.talvorix.common.log

import kr.co.talvorix.arklibrary.api.ApiResult
import kr.co.talvorix.arklibrary.api.ErrorModel
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The leading '/' in the path resolves from the host root, ignoring any base URL path.
 */
interface TraceLogApi {
    /**
     * 메인 앱 로그 전송
     * @param req 로그 요청 데이터
     */
    @POST("/facade/v1/log_trace")
    suspend fun postLogTrace(
        @Body req: TraceLogRequest
    ): ApiResult<String, ErrorModel>
}
