/*
 * Collects HTTP client settings into a single OkHttpOptions. The authorization builder, header
 * suppliers and interceptor suppliers are stored as lambdas and are not invoked here.
 */
package kr.co.talvorix.arklibrary.api

import okhttp3.Interceptor

class OkHttpBuilder {
    val options = OkHttpOptions()
    /**
     * Reads through to options, so it reflects the last setAuthorization call, or null if there
     * was none.
     */
    val authorizationBuilder: ((String) -> String?)?
        get() = options.authorizationBuilder

    fun setAuthorization(buildAuthorization: (String) -> String?) {
        options.authorizationBuilder = buildAuthorization
    }

    fun addRequestHeader(buildHeader: () -> Pair<String,String>?) {
        // Suppliers are kept in a set, so adding the same lambda instance twice keeps only one
        // entry.
        options.requestHeaders.add(buildHeader)
    }

    fun addInterceptor(buildInterceptor: () -> Interceptor) {
        options.interceptors.add(buildInterceptor)
    }
}
