/*
 * Reads network state through the deprecated NetworkInfo API, gated on permissions checked through
 * a_2, so a_2.context must be set first. a() returns the active network only when
 * ACCESS_NETWORK_STATE is granted, and b() and g() derive the connection type and Wi-Fi flag from
 * it. c() returns the operator code only when READ_PHONE_STATE is granted.
 */
package com.kakao.ad.c

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager
import com.kakao.ad.tracker.e_2
import com.kakao.ad.common.WifiStateObserver

@Suppress("DEPRECATION")
internal object d_2 {

    /**
     * Null when there is no network info or it is not connected; otherwise a ConnectivityManager
     * TYPE_* constant.
     */
    fun b(): Int? = a()?.run { if (isConnected) type else null }

    fun g(): Boolean = a()?.run { if (isConnected) type == ConnectivityManager.TYPE_WIFI else false } ?: false

    fun c(): String? = when {
        e() -> try {
            val manager = a_2.context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            manager?.networkOperator
        } catch (e: Exception) {
            null
        }
        else -> null
    }

    val wifiStateObserver by lazy {
        WifiStateObserver()
    }

    fun a(handler: (e_2, Boolean) -> Unit): e_2 {
        return wifiStateObserver.a(handler)
    }

    fun e() = a_2.a(Manifest.permission.READ_PHONE_STATE)

    /**
     * Checked once and cached by lazy for the object's lifetime, so a permission granted later is
     * not picked up.
     */
    val isStateAccessible by lazy { a_2.a(Manifest.permission.ACCESS_NETWORK_STATE) }

    fun a(): NetworkInfo? = if (isStateAccessible) {
        try {
            val manager = a_2.context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            manager?.activeNetworkInfo
        } catch (e: Exception) {
            null
        }
    } else null
}
