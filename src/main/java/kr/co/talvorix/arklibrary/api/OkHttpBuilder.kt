package kr.co.talvorix.arklibrary.api

import okhttp3.Interceptor

class OkHttpBuilder<Envelope> {
    val options = OkHttpOptions()
    var authorizationBuilder: ((HttpRequest<Envelope>) -> String)? = null
        private set

    fun setAuthorization(buildAuthorization: (HttpRequest<*>) -> String) {
        options.authorizationBuilder = buildAuthorization
    }

    /**
     * Stores the factory, not its result. The set ignores the same lambda instance added twice.
     */
    fun addRequestHeader(buildHeader: () -> Pair<String,String>?) {
        options.requestHeader.add(buildHeader)
    }

    fun addInterceptor(buildInterceptor: () -> Interceptor) {
        options.interceptors.add(buildInterceptor)
    }
}
