/*
 * Wraps a Retrofit call so each finished request reaches the caller as a successful Response
 * holding an ApiResult rather than as a Retrofit failure. enqueue sends the delegate with one
 * callback object that owns the attempt counter and a scheduler. Error responses are retried after
 * a growing delay, while thrown failures are retried at once, until maxRetries is used up. After
 * that, the last outcome is mapped to an ApiResult variant.
 */
package kr.co.talvorix.arklibrary.api

import app.logging.AppLogger
import java.io.IOException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.pow
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response

internal class ApiResultCall<S: Any, E: Any>(
    private val delegate: retrofit2.Call<Any?>,
    private val errorConverter: Converter<ResponseBody, Any?>,
    private val maxRetries: Int,
): retrofit2.Call<ApiResult<S, E>> {
    // 300 milliseconds is the default.
    private val baseDelayMillis: Double = 300.0

    override fun cancel() {
        delegate.cancel()
    }

    override fun enqueue(callback: retrofit2.Callback<ApiResult<S, E>>) {
        return delegate.enqueue(object: retrofit2.Callback<Any?> {
            // Failures and error responses share this counter across every retry, because retry
            // re-enqueues this same callback; with maxRetries 2, the third bad attempt is final.
            private val attemptCount = AtomicInteger(0)
            // Only delayed retries run here; it is shut down once a final result is chosen or the
            // call is canceled.
            private val retryScheduler = Executors.newSingleThreadScheduledExecutor()

            override fun onFailure(call: retrofit2.Call<Any?>, throwable: Throwable) {
                AppLogger.debug("Call failed with message: ${throwable.message}")
                // Thrown failures retry immediately, with no backoff delay.
                if(attemptCount.incrementAndGet() <= maxRetries) {
                    retry()
                } else {
                    retryScheduler.shutdown()
                    if(maxRetries > 0) {
                        AppLogger.debug("No retries left sending timeout up.")
                    }

                    // TimeoutException is not an IOException, so it reaches its own branch; other
                    // throwables become UnknownError.
                    val apiResult = when(throwable) {
                        is IOException -> ApiResult.NetworkError(throwable)
                        is TimeoutException -> ApiResult.TimeoutError(throwable)
                        else -> ApiResult.UnknownError(throwable)
                    }
                    // Wrap [ApiResult] to [Response], and send it
                    @Suppress("UNCHECKED_CAST")
                    callback.onResponse(this@ApiResultCall, Response.success(apiResult as ApiResult<S, E>))
                }
            }

            private fun retry() {
                AppLogger.warn("${attemptCount.get()}/$maxRetries  Retrying...")
                // Reads the wrapper's cancel state, which comes from the original delegate, not
                // from the clones sent on retry.
                if (!this@ApiResultCall.isCanceled()) {
                    delegate.clone().enqueue(this)
                } else {
                    AppLogger.debug("Call is canceled: ${this@ApiResultCall}")
                    retryScheduler.shutdownNow()
                    // On this path the callback receives no result.
                    cancel()
                }
            }

            override fun onResponse(call: retrofit2.Call<Any?>, response: Response<Any?>) {
                val body = response.body()
                val code = response.code()
                val errorBody = response.errorBody()

                // The counter is only incremented for unsuccessful responses, so successes never
                // use up retries.
                if(!response.isSuccessful && attemptCount.incrementAndGet() <= maxRetries) {
                    // Exponential backoff: the base delay doubles with each attempt
                    val delaySeconds = (baseDelayMillis * 2.0.pow((attemptCount.get() - 1).coerceAtLeast(0).toDouble())).toLong()
                    // Attempt 1 waits 300 ms, attempt 2 waits 600 ms, and attempt 3 waits 1200 ms;
                    // the delay is in milliseconds.
                    retryScheduler.schedule(::retry, delaySeconds, TimeUnit.MILLISECONDS)
                } else {
                    retryScheduler.shutdown()
                    if(response.isSuccessful) {
                        if(body != null) {
                            @Suppress("UNCHECKED_CAST")
                            callback.onResponse(this@ApiResultCall, Response.success(ApiResult.Success(body as S)))
                        } else {
                            // A successful response with no body, such as a 204, still counts as
                            // Success.
                            callback.onResponse(this@ApiResultCall, Response.success(ApiResult.Success(null)))
                        }
                    } else {
                        // An empty body is skipped, but an unknown length (-1) is still converted;
                        // any conversion exception becomes null.
                        val error = if (errorBody == null || errorBody.contentLength() == 0L) {
                            null
                        } else {
                            try {
                                errorConverter.convert(errorBody)
                            } catch (e: Exception) {
                                null
                            }
                        }

                        // A converted body wins over the status code, so a 504 with a readable
                        // error body becomes ApiError, not TimeoutError.
                        if(error != null) {
                            @Suppress("UNCHECKED_CAST")
                            callback.onResponse(
                                this@ApiResultCall,
                                Response.success(ApiResult.ApiError<E>(error, code) as ApiResult<S, E>)
                            )
                        } else if(code == 504) {
                            callback.onResponse(
                                this@ApiResultCall,
                                Response.success(ApiResult.TimeoutError(null))
                            )
                        } else {
                            callback.onResponse(
                                this@ApiResultCall,
                                Response.success(ApiResult.UnknownError(null))
                            )
                        }
                    }
                }
            }
        })
    }

    /**
     * Only asynchronous use through enqueue is supported.
     */
    override fun execute(): Response<ApiResult<S, E>> = throw UnsupportedOperationException("ArkApiResponseCall doesn't support execute")

    override fun clone(): ApiResultCall<S, E> {
        // The counter lives in enqueue's callback, so a clone starts again at zero attempts.
        return ApiResultCall(delegate.clone(), errorConverter, maxRetries)
    }

    override fun isCanceled(): Boolean = delegate.isCanceled

    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
