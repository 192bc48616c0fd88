/*
 * Hands each Retrofit call for an ApiResult method to ApiResultCall, reporting successType as the
 * body type Retrofit converts; the casts only widen the generics to the Any? forms ApiResultCall
 * accepts.
 */
package kr.co.talvorix.arklibrary.api

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter

internal class ApiResultCallAdapter<S : Any, E : Any>(
    private val successType: Type,
    private val errorBodyConverter: Converter<ResponseBody, E?>,
    private val maxRetries: Int,
) : CallAdapter<S, Call<ApiResult<S, E>>> {
    override fun responseType() = successType

    @Suppress("UNCHECKED_CAST")
    override fun adapt(call: Call<S>): Call<ApiResult<S, E>> {
        return ApiResultCall(
            call as Call<Any?>,
            errorBodyConverter as Converter<ResponseBody, Any?>,
            maxRetries,
        )
    }
}
