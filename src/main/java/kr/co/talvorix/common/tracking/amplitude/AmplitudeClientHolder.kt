package kr.co.talvorix.common.tracking.amplitude

import android.content.Context
import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import config.Config
import v.b_2

/**
 * Object that holds the Amplitude client.
 * This is a thread-safe, lazily loaded client.
 */
object AmplitudeClientHolder {
    @Volatile
    private var client: Amplitude? = null

    /**
     * The application context is passed because this client lives in a process-wide singleton, so
     * it keeps no reference to an Activity.
     */
    private fun createClient(context: Context): Amplitude = Config.AmplitudeApiKeyProvider.apiKey().let { apiKey ->
        Amplitude(
            Configuration(
                apiKey = apiKey,
                context = context.applicationContext,
                trackingSessionEvents = false,
            ),
        ).apply {
            if (Config.isDebug) {
                r().c(b_2.a_2.DEBUG)
            }
        }
    }

    /**
     * The volatile read skips locking once the client exists. The second check inside synchronized
     * stops two threads from each creating a client. Only the first caller's context is used.
     */
    fun getClient(context: Context): Amplitude = client ?: synchronized(this) {
        client ?: createClient(context).also { client = it }
    }
}
