/*
 * Sends tracker events as JSON in HTTP POST requests. enqueue pushes a serializer into a
 * DataDispatchQueue and asks the queue to fetch, and the queue passes entries to handleEvent,
 * which posts them off the main thread. A successful post completes the entry and calls retryNow
 * on the RetryTimer. A failed post releases the entry and schedules a retry, and the timer's
 * callback asks the queue to fetch again.
 */
package com.kakao.ad.tracker

import com.kakao.ad.common.json.Tracker
import com.kakao.ad.crash.CrashReporter
import com.kakao.ad.env.AppInfo
import com.kakao.ad.env.ThreadUtils
import com.kakao.ad.log.Logger2
import java.io.IOException
import java.net.HttpURLConnection
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.URL
import java.net.UnknownHostException
import javax.net.ssl.HttpsURLConnection

class EventSender {
    private val userAgent = "${System.getProperty("http.agent")} AdSdk/0.3.9"
    private val timeoutMillis = 5000

    private val dispatchQueue = DataDispatchQueue(context = AppInfo.context, handler = { event ->
        handleEvent(event)
    })

    private val retryPolicy = RetryTimer {
        dispatchQueue.fetchAsync()
    }

    fun enqueue(tracker: Tracker) {
        // The packer returns null when serialization throws, after it logs the error and reports
        // it.
        dispatchQueue.push(packer = {
            try {
                tracker.toJson().toString()
            } catch (e: Exception) {
                Logger2.instance.error("Failed to export to JSON", e)
                CrashReporter.instance().report(RuntimeException("Failed to export to JSON", e))
                null
            }
        })

        dispatchQueue.fetchAsync()
    }

    private fun handleEvent(entry: DataDispatchQueue.Entry) {
        ThreadUtils.runOffMainThread(runnable = {
            if (trySend(entry.data())) {
                retryPolicy.retryNow()
                entry.complete()
            } else {
                retryPolicy.scheduleRetry()
                entry.release()
            }
        })
    }

    @Throws(IOException::class)
    private fun post(payload: String) {
        // The TLS socket factory is applied only to HTTPS connections, and doInput is off because
        // only the status line is read.
        val conn = ((URL("https://events.example/collect").openConnection()) as HttpURLConnection).apply {
            if (this is HttpsURLConnection) {
                sslSocketFactory = TlsConfig.socketFactory
            }

            setRequestProperty("User-Agent", userAgent)
            setRequestProperty("Content-Type", "application/json; charset=utf-8")

            connectTimeout = timeoutMillis
            readTimeout = timeoutMillis
            useCaches = false
            requestMethod = "POST"
            doOutput = true
            doInput = false
        }

        val bytes = payload.toByteArray(Charsets.UTF_8)
        try {
            // Fixed-length mode sends the body with its UTF-8 byte count as the length instead of
            // buffering it.
            conn.setFixedLengthStreamingMode(bytes.size)
            conn.outputStream.use { os ->
                os.write(bytes)
            }
            val responseCode = conn.responseCode

            // A non-2xx status becomes an IOException, which trySend catches in its generic branch
            // and turns into false. disconnect runs in either case.
            if (responseCode !in 200..299) {
                val errorMsg = "Invalid HTTP response [$responseCode, ${conn.responseMessage}]"
                throw IOException(errorMsg)
            }
        } finally {
            conn.disconnect()
        }
    }

    /**
     * Sends the payload and reports whether it succeeded; failures are logged instead of thrown.
     */
    private fun trySend(payload: String): Boolean {
        try {
            post(payload)
            return true
        } catch (e: UnknownHostException) {
            Logger2.instance.warn("Failed to send a event :: Unknown Host")
        } catch (e: SocketTimeoutException) {
            Logger2.instance.warn("Failed to send a event :: Socket Timeout")
        } catch (e: SocketException) {
            Logger2.instance.error("Failed to send a event :: $e")
        } catch (e: Exception) {
            // unexpected exception
            Logger2.instance.error("Failed to send a event", e)
        }
        return false
    }
}
