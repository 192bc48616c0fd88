/*
 * Turns an ApiResult into what the screens consume. toApiError builds the ErrorModuleData to show,
 * and handleApiResult pulls out the success body while showing a toast for login errors and
 * logging transport failures. toApiResponse runs both on the same result and pairs their outputs.
 * An error body whose action is login is treated apart from other API errors by both functions: it
 * yields no ErrorModuleData and triggers the toast instead.
 */
package kr.co.talvorix.etc.extension

import android.os.Handler
import android.os.Looper
import app.logging.AppLogger
import kr.co.talvorix.MainApplication
import kr.co.talvorix.arklibrary.api.ApiResult
import kr.co.talvorix.arklibrary.api.ErrorModel
import kr.co.talvorix.arklibrary.api.successBodyOrNull
import kr.co.talvorix.arklibrary.arch.data.ErrorModuleData
import kr.co.talvorix.arklibrary.arch.data.ErrorType
import kr.co.talvorix.arklibrary.util.extentions.showToast
import kotlin.text.isBlank
import kotlin.text.equals

fun <T> ApiResult<T, *>.toApiError(): ErrorModuleData? {
    return when (this) {
        is ApiResult.Success<*> -> {
            null
        }

        is ApiResult.ApiError<*> -> {
            // String?.equals with ignoreCase treats null as unequal. A missing body, a body that
            // is not an ErrorModel or a null action all fall to the else branch, and "LOGIN"
            // matches too.
            when {
                (this.body as? ErrorModel)?.action.equals("login", true) -> {
                    null
                }

                else -> {
                    (this.body as? ErrorModel)?.message
                        .let { message ->
                            when {
                                // The let runs even on a null message. isNullOrBlank covers both
                                // null and blank, and either gives an ErrorModuleData carrying
                                // only the result's code as text.
                                !message.isNullOrBlank() ->
                                    ErrorModuleData(
                                        description = message,
                                        code = this.code.toString()
                                    )

                                else ->
                                    ErrorModuleData(code = this.code.toString())
                            }
                        }
                }
            }
        }

        is ApiResult.NetworkError -> {
            // Transport failures carry no response code, so an empty code is passed with fixed
            // title and description text.
            ErrorModuleData(ErrorType.NETWORK, "", title = "인터넷에 연결할 수 없습니다.", description = "인터넷에 연결되었는지 확인 후\n다시 시도해 주세요.")
        }

        is ApiResult.TimeoutError -> {
            ErrorModuleData(ErrorType.TIMEOUT, "", title = "잠시 후 다시 시도해 주세요!", description = "일시적으로 해당 페이지의 접속이 지연되었습니다.\n보다 원활한 서비스 이용을 위해\n문제를 해결중이오니 잠시 후 다시 시도해 주세요.")
        }

        is ApiResult.UnknownError -> {
            ErrorModuleData(ErrorType.UNKNOWN, "", title = "잠시 후 다시 시도해 주세요!", description = "일시적으로 해당 페이지의 접속이 지연되었습니다.\n보다 원활한 서비스 이용을 위해\n문제를 해결중이오니 잠시 후 다시 시도해 주세요.")
        }
    }
}

fun <T> ApiResult<T, *>.handleApiResult(): T? {
    when (this) {
        is ApiResult.Success<*> -> {
            return this.successBodyOrNull() as T?
        }

        is ApiResult.ApiError<*> -> {
            when {
                (this.body as? ErrorModel)?.action.equals("login", true) -> {
                    // Posting to the main looper puts the toast on the UI thread whichever thread
                    // this runs on.
                    Handler(Looper.getMainLooper())
                        .post {
                            MainApplication.getInstance()
                                .showToast("로그인이 필요합니다.")
                        }
                }

                else -> {
                    (this.body as? ErrorModel)?.message
                        ?.let { message ->
                            when {
                                message.isNotBlank() -> {
                                }

                                else -> {
                                }
                            }
                        }
                }
            }
        }

        is ApiResult.NetworkError -> {
            // 네트워크 에러 처리
            AppLogger.error(this.error.localizedMessage ?: "Network Error - API Response")
        }

        is ApiResult.TimeoutError -> {
            // 타임아웃 에러 처리
            AppLogger.error(this.error?.localizedMessage ?: "Timeout Error - API Response")
        }

        is ApiResult.UnknownError -> {
            // 알 수 없는 에러 처리
            AppLogger.error(this.error?.localizedMessage ?: "Unknown Error - API Response")
        }
    }
    // Every non-success branch falls through to here and returns whatever successBodyOrNull gives
    // for that result.
    return this.successBodyOrNull() as T?
}

fun <T> ApiResult<T, *>.toApiResponse(): ApiResponse<T> {
    // Arguments evaluate left to right, so handleApiResult's toast or log happens before the error
    // is mapped, and every call repeats them.
    return ApiResponse(this.handleApiResult(), this.toApiError())
}
