package kr.co.talvorix.arklibrary.util

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kr.co.talvorix.arklibrary.core.ArkApplication

/**
 * Glide 캐시를 비운다. context 가 없으면 앱 컨텍스트를 사용한다.
 */
internal suspend fun clearGlideCache(context: Context?) = withContext(Dispatchers.IO) {
    // A null context falls back to the application instance.
    val appContext = context ?: ArkApplication.getInstance()
    com.bumptech.glide.Glide.get(appContext).clearDiskCache()
}
