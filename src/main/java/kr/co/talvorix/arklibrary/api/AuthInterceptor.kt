package kr.co.talvorix.arklibrary.api

import okhttp3.Interceptor
import okhttp3.Response

internal class AuthInterceptor(
    private val options: OkHttpOptions,
) : Interceptor {
    /**
     * Header suppliers and the authorization builder run on every request, so their values are
     * read per request rather than when the client is built.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        var req = chain.request()
        val builder = req.newBuilder()

        // Headers whose supplier yields no value are left untouched
        builder.also { reqBuilder ->
            options.requestHeaders.forEach { headerSupplier ->
                val pair = headerSupplier() ?: return@forEach
                if (pair.second != null) {
                    // If header exists, remove before set
                    reqBuilder.removeHeader(pair.first)
                    reqBuilder.addHeader(pair.first, pair.second)
                }
            }
        }
        // If an authorization builder is set, it gets the first dot-separated part of the URL
        options.authorizationBuilder?.let {
            val jwt = req.url.host.split(".").firstOrNull()
            val auth = it.invoke(jwt ?: "")
            auth?.let { a ->
                // If header exists, remove before set
                builder.removeHeader("Authorization")
                // This runs after the header suppliers, so it replaces any Authorization header a
                // supplier set.
                builder.addHeader("Authorization", a)
            }
        }

        req = builder.build()
        return chain.proceed(req)
    }
}
