package kr.co.talvorix.arklibrary.api

import java.io.IOException

sealed class ApiResult<out T, out U> {
    /**
     * body is null when a successful response has no body, such as an empty 204.
     */
    data class Success<out T>(val body: T?): ApiResult<T, Nothing>()

    /**
     * An error whose [body] was converted from the response's error body, with the HTTP status [code].
     */
    data class ApiError<out U>(val body: Any, val code: Int): ApiResult<Nothing, U>()

    /**
     * An [IOException] which can be thrown due to several network-related matters.
     */
    data class NetworkError(val error: IOException): ApiResult<Nothing, Nothing>()

    /**
     * A type of error yielded on a [java.util.concurrent.TimeoutException] or a 504 response without a readable error body.
     */
    data class TimeoutError(val error: Throwable?): ApiResult<Nothing, Nothing>()

    /**
     * Any other failure, including error responses whose error body is missing or cannot be converted.
     */
    data class UnknownError(val error: Throwable?): ApiResult<Nothing, Nothing>()
}
