/*
 * Holds mutable HTTP client settings: an optional authorization builder, sets of header and
 * interceptor suppliers, and connection and read timeouts of 30 seconds each by default.
 */
package kr.co.talvorix.arklibrary.api

import kr.co.talvorix.arklibrary.util.time.TimeSpan
import kr.co.talvorix.arklibrary.util.time.seconds
import okhttp3.Interceptor

data class OkHttpOptions(
    var authorizationBuilder: ((String) -> String?)? = null,
    val requestHeaders: MutableSet<() -> Pair<String, String>?> = mutableSetOf(),
    var connectionTimeout: TimeSpan = 30.seconds,
    var readTimeout: TimeSpan = 30.seconds,
    val interceptors: MutableSet<() -> Interceptor> = mutableSetOf(),
)
