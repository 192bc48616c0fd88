package kr.co.talvorix.arklibrary.api

import kr.co.talvorix.arklibrary.arkson.Arkson
import okhttp3.OkHttpClient
import retrofit2.converter.gson.GsonConverterFactory

/**
 * As one of many utility classes, it should not be accessed from outside.
 */
internal object ClientCaches {
    /**
     * Cache of HTTP clients, keyed by their options.
     */
    private val httpClientsLazy = lazy { HashMap<OkHttpOptions, OkHttpClient>() }
    /**
     * Each map is created on first access and shared by every ApiClient in the process.
     */
    val httpClients get() = httpClientsLazy.value

    /**
     * Cache of converter factories, keyed by envelope class.
     */
    private val converterFactoriesLazy = lazy { HashMap<Class<*>, EnvelopeConverterFactory<*>>() }
    val converterFactories get() = converterFactoriesLazy.value

    /**
     * A single Gson converter factory, also the fallback of the envelope converters.
     */
    private val defaultConverterLazy = lazy { GsonConverterFactory.create(Arkson.getGson()) }
    /**
     * Built once on first use and returned to every client that has no authorization builder.
     */
    val defaultConverter get() = defaultConverterLazy.value
}
