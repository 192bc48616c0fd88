package kr.co.talvorix.arklibrary.util

import android.content.Context
import kotlinx.coroutines.coroutineScope
import kr.co.talvorix.arklibrary.core.ArkApplication

/**
 * Glide 캐시를 비운다. context 가 없으면 앱 컨텍스트를 사용한다.
 */
internal suspend fun clearGlideCache(context: Context?) = coroutineScope {
    // A null context falls back to the application instance.
    val appContext = context ?: ArkApplication.getInstance()
    com.bumptech.glide.Glide.get(appContext).clearDiskCache()
}
