package kr.co.talvorix.etc.util

import kr.co.talvorix.common.Dlog

class VersionDiffUtil {

    /*
    플레이스토어 버전이 현재 버전보다 높을경우 true, 그렇지 않을경우 false 반환
     */
    fun compareTo(appVersion: String, playStoreVersion: String): Boolean {
        val appVersionDotSplit = appVersion.split(".")
        val appVersionNumber: Int =
            Integer.parseInt(appVersionDotSplit[0] + appVersionDotSplit[1] + appVersionDotSplit[2])

        val playStoreVersionDotSplit = playStoreVersion.split(".")
        val playStoreVersionNumber: Int =
            Integer.parseInt(playStoreVersionDotSplit[0] + playStoreVersionDotSplit[1] + playStoreVersionDotSplit[2])

        val result: Int = playStoreVersionNumber - appVersionNumber

        Dlog.i("result = versionDiff = $result")
        // Equal versions give 0 and return false.
        return result > 0
    }
}
