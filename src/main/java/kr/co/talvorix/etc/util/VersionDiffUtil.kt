/*
 * Compares dot-separated version strings numerically part by part, treating missing parts as 0,
 * and returns true only when the Play Store version is higher.
 */
package kr.co.talvorix.etc.util

import kr.co.talvorix.common.Dlog

class VersionDiffUtil {

    /*
    플레이스토어 버전이 현재 버전보다 높을경우 true, 그렇지 않을경우 false 반환
     */
    fun compareTo(appVersion: String, playStoreVersion: String): Boolean {
        val appVersionDotSplit = appVersion.split(".")
        val playStoreVersionDotSplit = playStoreVersion.split(".")

        var result: Int = 0
        for (i in 0 until maxOf(appVersionDotSplit.size, playStoreVersionDotSplit.size)) {
            val appVersionNumber: Int = appVersionDotSplit.getOrNull(i)?.let { Integer.parseInt(it) } ?: 0
            val playStoreVersionNumber: Int = playStoreVersionDotSplit.getOrNull(i)?.let { Integer.parseInt(it) } ?: 0
            // The first differing part decides: 1.2.10 vs 1.3 gives 3 - 2 = 1, true; 1.2 vs 1.2.0
            // gives 0, false.
            result = playStoreVersionNumber - appVersionNumber
            if (result != 0) break
        }

        Dlog.i("result = versionDiff = $result")
        return result > 0
    }
}
