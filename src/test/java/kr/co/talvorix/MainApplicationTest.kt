/*
 * Checks what the running MainApplication sets up under Robolectric. Covered are Arkson parsing of
 * module lists and single modules, Lottie loading by URL against the test backend, and which
 * onTrimMemory levels empty the shared memory cache.
 */
package kr.co.talvorix

import android.content.ComponentCallbacks2.TRIM_MEMORY_BACKGROUND
import android.content.ComponentCallbacks2.TRIM_MEMORY_COMPLETE
import android.content.ComponentCallbacks2.TRIM_MEMORY_MODERATE
import android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL
import android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW
import android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN
import com.airbnb.lottie.LottieCompositionFactory
import kr.co.talvorix.arklibrary.arkson.Arkson
import kr.co.talvorix.arklibrary.core.MemoryCache
import kr.co.talvorix.data.module.VerticalMarginData
import kr.co.talvorix.testing.AppHost.backend
import model.ModuleListData
import model.SingleModuleData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** What MainApplication.onCreate sets up, and its memory trim. */
@RunWith(RobolectricTestRunner::class)
class MainApplicationTest {
    /**
     * Read through a getter so each use sees the current instance.
     */
    private val app get() = MainApplication.instance

    @After
    fun resetBackend() {
        // The backend is shared by tests, so its outage and recorded requests are reset after each
        // one.
        backend.setOutage(null)
        backend.clearRequests()
    }

    @Test
    fun arksonParsesModulesWithTheAppsDeserializers() {
        val list = Arkson.fromJson(
            """[{"type":"VerticalMargin","data":{"lineHeight":8}},{"type":"NoSuchModule","data":{}},{"type":"Title"}]""",
            ModuleListData::class.java,
        ) as ModuleListData
        // Only the VerticalMargin entry survives. The unknown type and the Title entry without
        // data are both left out, so the list holds exactly one module.
        assertEquals(listOf(8), list.modules.map { (it as VerticalMarginData).lineHeight })

        // A single module is read from the object under the module key.
        val single = Arkson.fromJson("""{"module":{"type":"VerticalMargin","data":{"lineHeight":4}}}""", SingleModuleData::class.java)
        assertEquals(4, ((single as SingleModuleData).data as VerticalMarginData).lineHeight)
    }

    @Test
    fun lottieFetchesByUrlThroughTheAppsRetryingFetcher() {
        backend.setOutage("/images/intro.json")
        val result = LottieCompositionFactory.fromUrlSync(app, backend.baseUrl() + "images/intro.json", null)
        assertTrue(result.exception != null)
        // With the path failing, the load ends with an exception after exactly three requests
        // reach it.
        assertEquals("three tries", 3, backend.requests("/images/intro.json").size)
    }

    @Test
    fun trimMemoryClearsTheCacheOnlyAtTheSevereLevels() {
        for (level in listOf(TRIM_MEMORY_UI_HIDDEN, TRIM_MEMORY_RUNNING_LOW, TRIM_MEMORY_BACKGROUND, TRIM_MEMORY_MODERATE)) {
            // The entry is put back before each level, so every level is checked on its own.
            cached()["k"] = "v"
            app.onTrimMemory(level)
            assertEquals("kept at $level", "v", cached()["k"])
        }
        // Only these two levels empty the cache.
        for (level in listOf(TRIM_MEMORY_RUNNING_CRITICAL, TRIM_MEMORY_COMPLETE)) {
            cached()["k"] = "v"
            app.onTrimMemory(level)
            assertTrue("cleared at $level", cached().isEmpty())
        }
    }

    /** The memory cache's entries (MemoryCache has no put of its own). */
    @Suppress("UNCHECKED_CAST")
    private fun cached(): HashMap<Any, Any> =
        (MemoryCache::class.java.getDeclaredField("cache\$delegate").apply { isAccessible = true }.get(app.cache) as Lazy<HashMap<Any, Any>>).value
}
