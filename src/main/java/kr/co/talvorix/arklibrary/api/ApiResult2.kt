/*
 * Represents an outcome as either a Success carrying a body or a Failure carrying a reason that
 * may be null.
 */
package kr.co.talvorix.arklibrary.api

sealed class ApiResult2<out T, out U> {
    data class Success<T>(
        val body: T
    ): ApiResult2<T, Nothing>()

    data class Failure<U>(
        val reason: U?
    ): ApiResult2<Nothing, U>()
}
