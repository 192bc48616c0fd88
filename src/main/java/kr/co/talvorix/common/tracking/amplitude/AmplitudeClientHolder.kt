/*
 * Builds one shared Amplitude client on first request and returns that same instance on every
 * later call, guarded by double-checked locking on the object.
 */
package kr.co.talvorix.common.tracking.amplitude

import android.content.Context
import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import com.amplitude.common.Logger
import config.Config

/**
 * Object that holds the Amplitude client.
 * This is a thread-safe, lazily loaded client.
 */
object AmplitudeClientHolder {
    /**
     * Volatile so the unlocked read in getClient sees a client fully published by another thread.
     */
    @Volatile
    private var client: Amplitude? = null

    private fun createClient(context: Context): Amplitude = Config.AmplitudeApiKeyProvider.apiKey().let { apiKey ->
        Amplitude(
            Configuration(
                apiKey = apiKey,
                context = context.applicationContext,
                trackingSessionEvents = false,
            ),
        ).apply {
            if (Config.isDebug) {
                logger.logMode = Logger.LogMode.DEBUG
            }
        }
    }

    fun getClient(context: Context): Amplitude = client ?: synchronized(this) {
        // Checked again under the lock so threads that both saw null create only one client.
        client ?: createClient(context).also { client = it }
    }
}
