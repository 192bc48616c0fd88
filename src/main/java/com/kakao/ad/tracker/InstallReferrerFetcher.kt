/*
 * Reads the install referrer through the Install Referrer library and hands it to a callback.
 * fetch builds a new client on the application context and starts a connection. The setup listener
 * reads the referrer only on an OK result with a ready client, and it then ends the connection
 * whatever the result. In that listener the callback runs with the referrer on success, with null
 * when the API is not supported, and not at all for other results or on failure.
 */
package com.kakao.ad.tracker

import android.content.Context
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.kakao.ad.crash.CrashReporter
import com.kakao.ad.env.AppInfo
import com.kakao.ad.log.Logger2

class InstallReferrerFetcher private constructor(context: Context) {
    companion object {
        fun fetch(callback: (referrer: String?) -> Unit) {
            InstallReferrerFetcher(AppInfo.context).connect(callback)
        }
    }

    private val client = InstallReferrerClient.newBuilder(context.applicationContext).build()

    private fun connect(callback: (referrer: String?) -> Unit) {
        val logger = Logger2.instance

        logger.debug("Connect install referrer service.")

        client.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                logger.debug("Install referrer service connection setup is finished. responseCode = $responseCode")

                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        logger.info("Install referrer service is connected.")

                        try {
                            // If the client is not ready or the read throws, the callback never
                            // runs, and the exception only reaches the crash reporter.
                            if (client.isReady) {
                                val response = client.installReferrer

                                val referrer = response.installReferrer
                                logger.info("Install referrer = $referrer")

                                callback(referrer)
                            }
                        } catch (e: Exception) {
                            CrashReporter.instance().report(RuntimeException("Failed to get install referrer.", e))
                        }
                    }

                    // Unlike FEATURE_NOT_SUPPORTED, this result and the else branch leave the
                    // callback uncalled.
                    InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                        logger.warn("Install referrer service is unavailable.")
                    }

                    InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                        logger.warn("Install referrer API is not supported.")
                        callback(null)
                    }

                    else -> {
                        logger.warn("Failed to connect install referrer service.")
                    }
                }

                logger.debug("Disconnect install referrer service.")
                // The connection is ended after every setup result, and any exception from ending
                // it is swallowed.
                try {
                    client.endConnection()
                } catch (ignored: Exception) {
                }
            }

            // This only logs and does not run the callback.
            override fun onInstallReferrerServiceDisconnected() {
                logger.warn("Install referrer service is disconnected.")
            }
        })
    }
}
