/*
 * Acts as a Retrofit converter factory. It decodes each response body as an outer envelope type
 * wrapping the requested type, hands the decoding to another factory, and then passes the decoded
 * envelope through the parser before returning it.
 */
package kr.co.talvorix.arklibrary.api

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.PublishedApi
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

@PublishedApi
internal class EnvelopeConverterFactory<Envelope>(
    private val responseType: Class<*>,
    private val parser: (Envelope?) -> Envelope?,
    private val defaultFactory: Converter.Factory
) : Converter.Factory() {

    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? {
        // Builds responseType<type> by hand. For example, with responseType Wrapper and type User,
        // the default factory is asked for a Wrapper<User> converter.
        val envelopeType = object : ParameterizedType {
            override fun getActualTypeArguments(): Array<Type> {
                return arrayOf(type)
            }

            override fun getOwnerType(): Type? {
                return null
            }

            override fun getRawType(): Type {
                return responseType
            }
        }

        @Suppress("UNCHECKED_CAST")
        val converter = defaultFactory.responseBodyConverter(envelopeType, annotations, retrofit) as Converter<ResponseBody, Envelope?>?
        return Converter { value: ResponseBody ->
            unwrapEnvelope(converter, value)
        }
    }

    private fun unwrapEnvelope(converter: Converter<ResponseBody, Envelope?>?, body: ResponseBody): Envelope? {
        // Because let is called on a nullable value, the parser still runs and receives null when
        // there is no converter.
        return converter?.convert(body).let { this.parser(it) }
    }
}
