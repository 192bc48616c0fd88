/*
 * Holds an application Context and a lifecycle observer, both lateinit, so they must be assigned
 * before any helper runs or access throws. The helpers read the package name, version name,
 * manifest metadata, permission state and receiver info through PackageManager. The version,
 * metadata and receiver lookups return null on any Exception. Handler registration is delegated to
 * the stored appLifecycleObserver.
 */
package com.kakao.ad.c

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Bundle
import com.kakao.ad.tracker.b_2
import com.kakao.ad.tracker.e_2

@SuppressLint("StaticFieldLeak")
internal object a_2 {

    lateinit var context: Context
    lateinit var appLifecycleObserver: b_2

    fun b(): String = context.packageName

    fun d(): String? = try {
        context.packageManager.getPackageInfo(b(), 0).versionName
    } catch (e: Exception) {
        null
    }

    fun c(): Bundle? = try {
        // Falls back to an explicit GET_META_DATA lookup when the cached ApplicationInfo carries
        // no metadata.
        context.applicationInfo.metaData ?:
        context.packageManager.getApplicationInfo(b(), PackageManager.GET_META_DATA).metaData
    } catch (e: Exception) {
        null
    }

    fun a(permission: String) = context.checkCallingOrSelfPermission(permission) == 0 // 0: PERMISSION_GRANTED

    fun a(receiverName: String, flag: Int): ActivityInfo? = try {
        context.packageManager.getReceiverInfo(ComponentName(b(), receiverName), flag)
    } catch (e: Exception) {
        null
    }

    fun a(handler: (e_2, Boolean) -> Unit): e_2 {
        return appLifecycleObserver.a(handler)
    }
}
