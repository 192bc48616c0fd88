package kr.co.talvorix.ui.new_main.data

import app.diff.AppMainInfo
import kotlinx.coroutines.withContext
import javax.inject.Inject
import kr.co.talvorix.arklibrary.arch.data.CacheRepository
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.arkson.Arkson
import kr.co.talvorix.arklibrary.concurrent.ArkDispatchers
import kr.co.talvorix.arklibrary.core.AppPreferences
import kr.co.talvorix.ui.home.data.tab.TabRepository
import app.logging.AppLogger
import com.google.gson.reflect.TypeToken

/**
 * Loads landing screen data: app main info and its first tab.
 */
class HomeLandingDataSource @Inject constructor(
    private val appPref: AppPreferences,
    private val tabContentDataSource: TabRepository,
) : CacheRepository<Unit, Unit>() {

    class AppMainInfoTypeToken : TypeToken<AppMainInfo?>()

    /**
     * A missing key gives null. Any parse error is logged and also gives null, so a bad stored
     * value only skips the preload.
     */
    private fun loadAppMainInfo(): AppMainInfo? = try {
        val type = AppMainInfoTypeToken().type
        appPref.getString2("APP_MAIN_INFO")?.let { Arkson.fromJson(it, type) as? AppMainInfo }
    } catch (e: Exception) {
        AppLogger.logThrowable(e)
        null
    }

    /**
     * Returns the first tab's api url from app main info together with its items.
     * Returns null if app info, its tabs or the first tab's url are missing.
     * Runs on [ArkDispatchers.ioDispatcher].
     */
    suspend fun loadFirstTab(): Pair<String, List<ArkItem<*>>>? = withContext(ArkDispatchers.ioDispatcher) {
        // Missing app info, first tab or api url each end with null before any network fetch. Only
        // the first tab is ever loaded.
        val appInfo = loadAppMainInfo() ?: return@withContext null
        val firstTab = appInfo.tabList?.firstOrNull() ?: return@withContext null
        val apiUrl = firstTab.apiUrl ?: return@withContext null
        val items = tabContentDataSource.fetchTabItems(apiUrl = apiUrl, viewMore = true)
        apiUrl to items
    }
}
