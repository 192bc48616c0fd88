/*
 * Declares the Retry annotation read by ApiResultCallAdapterFactory, plus a coroutine helper that
 * reruns a block on network errors with growing, capped delays.
 */
package kr.co.talvorix.arklibrary.api

import kotlinx.coroutines.delay

@MustBeDocumented
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Retry(val max: Int = 3)

/**
 * Runs [block] up to [times] times, waiting with a growing delay after each [ApiResult.NetworkError].
 */
suspend fun retryWithBackoff(times: Int, initialDelay: Long, maxDelay: Long, factor: Double, block: suspend () -> ApiResult<*, *>): ApiResult<*, *> {
    var currentDelay = initialDelay
    /**
     * With times 3, initialDelay 100, factor 2 and maxDelay 150, the waits are 100 then 150 ms;
     * times of 1 or less runs the block once.
     */
    repeat(times - 1) {
        when (val res = block()) {
            is ApiResult.NetworkError -> {
                delay(currentDelay)
                currentDelay = minOf((currentDelay * factor).toLong(), maxDelay)
            }
            else -> return res

        }
    }
    return block()
}

fun ApiResult<*, *>.successBodyOrNull(): Any? {
    return (this as? ApiResult.Success<*>)?.body
}
