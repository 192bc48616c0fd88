/*
 * Lets Lottie download animation files with plain HTTP GET requests. A request is retried up to
 * three times, with a 300 ms pause after each status outside 2xx. fetchSync blocks its calling
 * thread through the connects and pauses, and it hands the connection to DefaultLottieFetchResult
 * for Lottie to read.
 */
package kr.co.talvorix.etc

import android.annotation.SuppressLint

import app.logging.AppLogger

import java.net.HttpURLConnection
import java.net.URL

import com.airbnb.lottie.network.DefaultLottieFetchResult
import com.airbnb.lottie.network.LottieFetchResult
import com.airbnb.lottie.network.LottieNetworkFetcher

@SuppressLint("RestrictedApi")
class RetryingUrlFetcher : LottieNetworkFetcher {
    companion object {
        private const val MAX_TRY_COUNT = 3
        private const val DELAY_TIME = 300L
    }

    override fun fetchSync(url: String): LottieFetchResult {
        var conn = URL(url).openConnection() as HttpURLConnection
        conn.requestMethod = "GET"

        var findSuccessResponse = false
        var tryCount = 0

        while (MAX_TRY_COUNT > tryCount) {
            conn.connect()

            if (conn.responseCode / 100 == 2) {
                findSuccessResponse = true
                break
            } else {
                // The prefix ++ makes the logged count 1, 2, 3. After the third failure the
                // connection is neither closed nor replaced, so that last response is the one
                // returned.
                AppLogger.debug("LotteNetworkFetcher response code : ${conn.responseCode}, try count : ${++tryCount}")
                if (tryCount < MAX_TRY_COUNT) conn.disconnect()
                Thread.sleep(DELAY_TIME)
                if (tryCount < MAX_TRY_COUNT) conn = (URL(url).openConnection() as HttpURLConnection).apply { requestMethod = "GET" }
            }
        }

        return if(findSuccessResponse) DefaultLottieFetchResult(conn)
        else DefaultLottieFetchResult(conn)
    }
}
