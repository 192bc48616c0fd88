/*
 * Looks up the Google advertising ID and limit-ad-tracking flag, and keeps them in the key-value
 * store together with the time of the last lookup. A lookup less than five minutes old is served
 * straight from the store. Otherwise the Play services call runs on a background thread and its
 * results are saved on the main thread. A second background task waits on a latch for that save,
 * then reads the store back for the callback.
 */
package com.kakao.ad.tracker

import android.content.Context
import android.os.RemoteException
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.kakao.ad.env.KeyValueStore
import com.kakao.ad.env.ThreadUtils
import com.kakao.ad.log.Logger
import com.kakao.ad.report.CrashReporter
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeoutException

internal object AdIdManager {
    /**
     * The callback always receives the stored values, never the lookup result directly. On the
     * fetch path it runs on a background thread after the save; on the cached path it runs on the
     * caller's thread.
     */
    fun fetchAdInfo(context: Context, function: (String?, Boolean?) -> Unit) {
        val duration = System.currentTimeMillis() - loadCachedTime()
        // A lookup happens when the cache is older than 300,000 ms or the clock went backwards.
        // With nothing stored, the cached time is 0, so the first call always fetches. If the
        // cache was written at 1,000,000 and the call comes at 1,200,000, the difference is
        // 200,000 and the store is used.
        if (duration < 0L || duration > 300_000L) {
            val latch = CountDownLatch(1)
            ThreadUtils.runOnBackground {
                val info = try {
                    AdvertisingIdClient.getAdvertisingIdInfo(context)
                } catch(ignored: ClassNotFoundException) {
                    Logger.warn("Failed to get advertising id: " +
                            "Could not find Google Play services API class.")
                    null
                } catch(error: Throwable) {
                    if (isPlayServicesUnavailable(error)) {
                        Logger.warn("Failed to get advertising id: " +
                                "Google Play services is not available.")
                    } else {
                        Logger.warn("Failed to get advertising id: $error")
                        // IO, remote and timeout failures are only logged; any other error is also
                        // sent to the crash reporter.
                        if (isRecoverableError(error).not()) {
                            CrashReporter.getInstance().report(RuntimeException("Failed to get advertising id", error))
                        }
                    }
                    null
                }
                ThreadUtils.runOnMainThread {
                    // The time is saved even when the lookup failed, so a failure is not retried
                    // for five minutes. Meanwhile the callback gets the previous values or the
                    // defaults: a null ID and limited set to true.
                    saveCachedTime(System.currentTimeMillis())
                    if (info != null) {
                        saveAdId(info.id)
                        saveLimited(info.isLimitAdTrackingEnabled)
                    }
                    latch.countDown()
                }
            }
            ThreadUtils.runOnBackground {
                latch.await()
                function.invoke(loadAdId(), loadLimited())
            }
        } else {
            function.invoke(loadAdId(), loadLimited())
        }
    }

    private fun isPlayServicesUnavailable(error: Throwable) = try {
        GooglePlayServicesNotAvailableException.b
        error is GooglePlayServicesNotAvailableException
    } catch(ignored: Throwable) {
        false
    }

    private fun isRecoverableError(error: Throwable) = when (error) {
        is IOException -> true
        is RemoteException -> true
        is TimeoutException -> true
        else -> false
    }

    private fun loadLimited() =
        KeyValueStore.PrefsAccess.get("kakao_ad_tracker_limited", true)

    private fun loadCachedTime() =
        KeyValueStore.PrefsAccess.get("kakao_ad_tracker_cached_time", 0L)

    private fun loadAdId() =
        KeyValueStore.PrefsAccess.get("kakao_ad_tracker_adid", null)

    private fun saveAdId(id: String?) =
        KeyValueStore.PrefsAccess.put("kakao_ad_tracker_adid", id)

    private fun saveLimited(limited: Boolean) =
        KeyValueStore.PrefsAccess.put("kakao_ad_tracker_limited", limited)

    private fun saveCachedTime(time: Long) =
        KeyValueStore.PrefsAccess.put("kakao_ad_tracker_cached_time", time)
}
