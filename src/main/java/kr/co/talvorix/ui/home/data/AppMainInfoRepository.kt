/*
 * Serves home-screen data: popup data passed straight through from PopupRepository, and app main
 * info parsed from a JSON string kept in preferences, with a ten-minute caching duration handed to
 * CacheRepository.
 */
package kr.co.talvorix.ui.home.data

import app.diff.AppMainInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject
import kr.co.talvorix.arklibrary.arch.data.CacheRepository
import kr.co.talvorix.arklibrary.arkson.Arkson
import kr.co.talvorix.arklibrary.core.AppPreferences
import kr.co.talvorix.arklibrary.util.time.minutes
import app.logging.AppLogger

@Suppress("MagicNumber")
class AppMainInfoRepository @Inject constructor(
    private val dataSource: PopupRepository,
    private val appPref: AppPreferences
) : CacheRepository<Unit, Unit>(dataSource, cachingDuration = 10.minutes) {

    suspend fun fetchData() = dataSource.fetchPopupData()

    @Suppress("TooGenericExceptionCaught")
    suspend fun loadAppMainInfo(): AppMainInfo? {
        // Preference reads and JSON parsing run on the IO dispatcher, so callers can suspend on
        // this from the main thread.
        return withContext(Dispatchers.IO) {
            try {
                // The TypeToken subclass carries the full AppMainInfo type for the parser.
                val itemType = AppMainInfoType().getType()

                val jsonInfo = appPref.getString2("APP_MAIN_INFO")
                // Yields null when nothing is stored under the key, or when the parsed value is
                // not an AppMainInfo.
                jsonInfo?.let {
                    Arkson.fromJson(it, itemType) as? AppMainInfo
                }
            } catch (e: Exception) { AppLogger.logAndRethrow(e); null }
        }
    }
}
