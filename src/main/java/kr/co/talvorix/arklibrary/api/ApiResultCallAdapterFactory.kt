/*
 * Supplies ApiResultCallAdapter for service methods declared as Call<ApiResult<S, E>>. The retry
 * count comes from the method's Retry annotation, or 0 without one. Any other return type yields
 * null, so Retrofit moves on to its next adapter factory.
 */
package kr.co.talvorix.arklibrary.api

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

internal class ApiResultCallAdapterFactory : CallAdapter.Factory() {
    private fun findRetryAnnotation(annotations: Array<out Annotation>?): Retry? {
        return annotations?.filterIsInstance<Retry>()?.firstOrNull()
    }

    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        val retry = findRetryAnnotation(annotations)
        val maxRetries = retry?.max ?: 0

        if(getRawType(returnType) != Call::class.java) {
            return null
        }
        // A raw Call or ApiResult fails these checks with IllegalStateException instead of falling
        // through.
        check(returnType is ParameterizedType) { "return type must be parameterized as Call<ArkApiResponse<<Foo>> or Call<ArkApiResponse<out Foo>>" }
        val responseType = getParameterUpperBound(0, returnType)
        if(getRawType(responseType) != ApiResult::class.java) {
            return null
        }
        check(responseType is ParameterizedType) { "Response must be parameterized as ArkApiResponse<Foo> or ArkApiResponse<out Foo>" }
        val successBodyType = getParameterUpperBound(0, responseType)
        // S becomes the type Retrofit converts on success, and E picks the converter for error
        // bodies.
        val errorBodyType = getParameterUpperBound(1, responseType)

        // A null skipPast searches every registered converter factory for one that handles E.
        val errorBodyConverter = retrofit.nextResponseBodyConverter<Any?>(null, errorBodyType, annotations)

        return ApiResultCallAdapter<Any, Any>(successBodyType, errorBodyConverter, maxRetries)
    }
}
