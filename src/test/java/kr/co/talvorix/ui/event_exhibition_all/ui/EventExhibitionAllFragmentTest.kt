/*
 * One Robolectric test scrolls home's module list to the first pager banner that has a "/" page
 * indicator and reads the banner total from that indicator. It then opens the "all" screen through
 * the indicator and checks that the list shows as many rows as the banners passed in navigation
 * args. Finally, a tapped banner must open its own landing URL.
 */
package kr.co.talvorix.ui.event_exhibition_all.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import kr.co.talvorix.R
import kr.co.talvorix.data.module.v2.BigBannerData
import kr.co.talvorix.testing.AppHost
import kr.co.talvorix.testing.MainScreen
import kr.co.talvorix.testing.MainScreen.args
import kr.co.talvorix.testing.MainScreen.destination
import kr.co.talvorix.testing.MainScreen.screen
import kr.co.talvorix.testing.MainScreen.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class EventExhibitionAllFragmentTest {
    private val backend = AppHost.backend

    /**
     * The shared backend's request log is cleared after the test.
     */
    @After fun tearDown() = backend.clearRequests()

    @Test
    fun bigBannersAllButtonListsItsBannersAndABannerOpensItsUrl() {
        val activity = MainScreen.launch()
        val root = activity.window.decorView
        // Home's module list, scrolled down to the first pager banner with a page / count indicator.
        val list = MainScreen.composeNodes(root).first {
            // Requiring both ScrollToIndex and a vertical axis range selects the vertical module
            // list rather than a horizontal pager.
            it.config.getOrNull(SemanticsActions.ScrollToIndex) != null && it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null
        }
        // Indices 0 to 59 are tried 100 ms apart, and any() stops at the first one where a "/"
        // text shows, leaving the list there. The assertion fails if no index within 60 shows it.
        assertTrue((0 until 60).any { i ->
            list.config[SemanticsActions.ScrollToIndex].action!!.invoke(i)
            AppHost.runFor(100)
            "/" in AppHost.texts(activity)
        })
        val texts = AppHost.texts(activity)
        // The total is the text that follows "/": texts [..., "1", "/", "5"] give 5. toInt throws
        // if that text is not a number.
        val count = texts[texts.indexOf("/") + 1].toInt()
        // Its "all" button (the indicator) lists the module's banners.
        assertTrue(AppHost.tap(activity, "/"))
        assertTrue(activity.waitFor(R.id.nav_main_item))
        // The tapped indicator must pass its module as the "bannerData" parcelable, and its item
        // count must equal the indicator's total.
        val banners = activity.args?.getParcelable<BigBannerData>("bannerData")!!.items
        assertEquals(count, banners.size)
        val fragment = activity.screen as EventExhibitionAllFragment
        val recycler = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        // The test waits until the recycler has laid out one child per banner.
        assertTrue(AppHost.waitUntil { recycler.childCount == count })
        assertTrue(activity.getString(R.string.event_exhibition_all_title) in AppHost.texts(activity))
        // A banner opens its URL.
        recycler.getChildAt(1).findViewById<android.view.View>(R.id.imageView)!!.performClick()
        assertEquals(R.id.nav_search_result_2, activity.destination)
        assertEquals(banners[1].landingUrl, activity.args?.getString("urlString"))
    }
}
