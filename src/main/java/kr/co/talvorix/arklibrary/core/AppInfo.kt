/*
 * Reports device and app details from the given Context: model, package name, version name, screen
 * size and ungranted permissions. The user-agent string is built from the version, package and
 * model getters on its first request and then reused, so it does not change afterwards.
 */
package kr.co.talvorix.arklibrary.core

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import kr.co.talvorix.arklibrary.util.extentions.getScreenHeight
import kr.co.talvorix.arklibrary.util.extentions.getScreenWidth

/**
 * 플랫폼 및 디바이스 정보 제공
 */
class AppInfo(private val context: Context) {

    private val userAgentLazy = lazy {
        String.format("MobileApp/1.0 (Android; ${getAppVersion()}; ${getAppPackageName()}; ${getDeviceModel()})")
    }

    /**
     * 기기 모델명 정보 추출
     */
    fun getDeviceModel(): String {
        return Build.MODEL
    }

    /**
     * 설치 앱 패키지명
     */
    fun getAppPackageName(): String {
        return context.packageName
    }

    /**
     * 미 승인된 권한목록 확인
     */
    fun getMissingPermissions(vararg permissions: String): Array<String> {
        // Keeps only ungranted permissions, in input order; for example, CAMERA and INTERNET with
        // only INTERNET granted gives [CAMERA].
        return permissions.filter { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }.toTypedArray()
    }

    /**
     * 디바이스 정보 Pair 로 조회
     */
    fun getPlatformPair(): Pair<Int, Int> {
        return Pair(getScreenWidth(), getScreenHeight())
    }

    /**
     * app user-agent 조회
     */
    fun getUserAgent(): String {
        return userAgentLazy.value
    }

    /**
     * 앱 버전 정보
     */
    fun getAppVersion(): String {
        // A failed package lookup is swallowed, and a null versionName falls back to this default.
        var version = "1.0.0"
        try {
            val pInfo = context.packageManager.getPackageInfo(getAppPackageName(), 0)
            version = pInfo.versionName ?: version
        } catch (e: Exception) {
        }
        return version
    }

}
