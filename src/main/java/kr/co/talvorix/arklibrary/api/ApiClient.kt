package kr.co.talvorix.arklibrary.api

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Converter

/**
 * Holds the base URL and HTTP options, while built clients and converters come from ClientCaches,
 * which every instance of this class shares.
 */
class ApiClient<Envelope> {
    /**
     * Base URL for all endpoints.
     */
    var baseUrl = ""

    /**
     * Network-related options for all requests.
     */
    var httpOptions = OkHttpBuilder()
        private set

    /**
     * Unwraps each response body's [Envelope]; null when the responses have no envelope.
     */
    var responseParser: ((Envelope?) -> Envelope?)? = null

    /**
     * A provider to build up [baseUrl].
     */
    fun setBaseUrlProvider(buildBaseUrl: () -> String) {
        baseUrl = buildBaseUrl()
    }

    /**
     * A provider to build up optional options.
     */
    fun setHttpOptionsProvider(buildHttpOptions: () -> OkHttpBuilder) {
        httpOptions = buildHttpOptions()
    }

    fun converterFor(envelopeClass: Class<*>): Converter.Factory {
        // Without a response parser, every envelope class gets the single shared Gson
        // converter and nothing is cached per class.
        val parser = responseParser ?: return ClientCaches.defaultConverter

        // The cache is keyed by envelope class only, so the parser first used for a
        // class stays with that class's factory.
        val cached = ClientCaches.converterFactories[envelopeClass]
        if (cached != null) {
            return cached
        }

        val converterFactory = EnvelopeConverterFactory(
            envelopeClass,
            parser = parser,
            defaultFactory = ClientCaches.defaultConverter,
        )

        ClientCaches.converterFactories[envelopeClass] = converterFactory

        return converterFactory
    }

    fun createHttpClient(): OkHttpClient {
        val options = httpOptions.options
        // Lookup goes through OkHttpOptions equality and hashCode, so equal options always return
        // the same client.
        ClientCaches.httpClients[options]?.let {
            return it
        }

        val existingClient = ClientCaches.httpClients.values.firstOrNull()

        // Reuse an existing client's builder, dropping its interceptors
        val clientBuilder = if (existingClient == null) {
            OkHttpClient.Builder()
        } else {
            existingClient.newBuilder().also { builder ->
                builder.interceptors().clear()
            }
        }

        val newClient = clientBuilder
            .connectTimeout(options.connectionTimeout.milliseconds.toLong(), TimeUnit.MILLISECONDS)
            .readTimeout(options.readTimeout.milliseconds.toLong(), TimeUnit.MILLISECONDS)
            .addInterceptor(AuthInterceptor(options))
            .also { client ->
                options.interceptors.forEach { interceptor ->
                    client.addInterceptor(interceptor())
                }
            }
            .build()

        ClientCaches.httpClients[options] = newClient

        return newClient
    }
}
