/*
 * Holds small helpers for comparing versions, checking a one-day expiry and converting between
 * maps and bundles.
 */
package kr.co.talvorix.etc.extension

import android.os.Bundle
import androidx.core.os.bundleOf
import java.util.Date

fun isPlayStoreVersionNewer(appVersion: String, playStoreVersion: String): Boolean {
    val appVersionParsed = appVersion.split(".").map { it.toInt() }
    val playStoreVersionParsed = playStoreVersion.split(".").map { it.toInt() }

    // 앞자리부터 비교해서 처음 다른 자리에서 판단
    for (index in 0..2) {
        if (appVersionParsed[index] != playStoreVersionParsed[index]) {
            return appVersionParsed[index] < playStoreVersionParsed[index]
        }
    }
    // Equal first three parts mean the store version is not newer.
    return false
}

/**
 * Nests the given bundle, which may be null, under a single key.
 */
fun toTabPageBundle(bundle: Bundle?): Bundle {
    return bundleOf(
        "TAB_PAGE_EXTRA_DATA" to bundle
    )
}

fun isSaveExpired(saveTime: Long): Boolean {
    val diffTime = Date().time - saveTime

    // 86400000 ms is one day, and integer division rounds down, so the save counts as expired only
    // once a full day has passed: 23 hours gives 0 and false, 25 hours gives 1 and true.
    return (diffTime / 86400000) >= 1
}

/**
 * Map의 값을 문자열로 담은 Bundle로 변환
 */
fun Map<String, Any>?.mapToBundle(): Bundle {
    return if (this.isNull()) {
        bundleOf()
    } else {
        bundleOf().also { bundle ->
            this?.forEach {
                // Every value is stored as its toString, so types are lost.
                bundle.putString(it.key, it.value.toString())
            }
        }
    }
}

/**
 * Keys whose value is null are left out of the map.
 */
fun Bundle.bundleToMap(): Map<String, Any> {
    val map = mutableMapOf<String, Any>()
    this.keySet().forEach { key ->
        this.get(key)?.let { value ->
            map[key] = value
        }
    }
    return map
}
