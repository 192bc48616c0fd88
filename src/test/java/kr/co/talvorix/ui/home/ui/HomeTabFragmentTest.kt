/*
 * Tests start at home through HomeScreen.start and check the home container's floating banner, its
 * per-tab top button and a tab that works as a link. Web navigation is observed by a listener on
 * the nav controller that records the targetUrl of each nav_web destination, so a test can compare
 * the full list of opened pages. binding() fetches the home fragment's HomeMainBinding again on
 * each call, because the home view is rebuilt after navigating back.
 */
package kr.co.talvorix.ui.home.ui

import android.view.View
import kr.co.talvorix.R
import kr.co.talvorix.common.ui.navigation.NavigationController
import kr.co.talvorix.databinding.HomeMainBinding
import kr.co.talvorix.testing.AppHost
import kr.co.talvorix.ui.home.ui.tab.TabContentFragment
import kr.co.talvorix.ui.new_main.ui.NewMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The home container's floating parts: the main info's floating banner and the top button of the shown tab. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class HomeTabFragmentTest {
    /**
     * The trailing slash is trimmed so that "$web/m/etc/event" has a single separator.
     */
    private val web = AppHost.backend.baseUrl().trimEnd('/')

    /**
     * The !! fails when home is not the current fragment. Callers wait for the home view first.
     */
    private fun NewMainActivity.binding() = HomeScreen.home(this)!!.binding as HomeMainBinding

    @Test
    fun floatingBannerOpensItsPageAndCloseHidesItForADay() {
        val activity = HomeScreen.start()
        val banner = activity.binding().frame
        // The banner appears only once its data has arrived, so its visibility is awaited rather
        // than asserted at once.
        assertTrue(AppHost.waitUntil { banner.visibility == View.VISIBLE })

        val opened = mutableListOf<String?>()
        HomeScreen.navHost(activity).navController.addOnDestinationChangedListener { _, destination, args ->
            if (destination.id == R.id.nav_web) opened += args?.getString("targetUrl")
        }
        AppHost.touch(banner) // a finger on the banner, clear of the bottom navigation
        assertTrue(AppHost.waitUntil { opened.isNotEmpty() })
        // Exactly one page must open, at the event URL.
        assertEquals(listOf("$web/m/etc/event"), opened)

        NavigationController(activity).goHome()
        // Back on home, the new binding is awaited along with a visible banner, since it was not
        // closed yet.
        assertTrue(AppHost.waitUntil { HomeScreen.home(activity)?.view != null && activity.binding().frame.visibility == View.VISIBLE })
        AppHost.touch(activity.binding().frame.findViewById<View>(R.id.floatingEventClose)!!)
        // 500 ms let the close take effect before home is left again.
        AppHost.runFor(500)
        // Back on home the banner is bound again but kept hidden (INVISIBLE, where unbound it is GONE): it was closed
        // for a day.
        NavigationController(activity).goHome()
        assertTrue(AppHost.waitUntil { HomeScreen.home(activity)?.view != null && activity.binding().frame.visibility == View.INVISIBLE })
        // The clock runs again and the visibility is checked a second time, so a banner that
        // turned visible after loading would fail the test.
        AppHost.runFor(500)
        assertEquals(View.INVISIBLE, activity.binding().frame.visibility)
    }

    @Test
    fun topButtonShowsOnceTheTabIsScrolledAndTakesItBackToTheTop() {
        val activity = HomeScreen.start()
        val top = activity.binding().bottomBinding.root
        // The top button starts out GONE while the tab is at its top.
        assertEquals(View.GONE, top.visibility)
        // At grid index 12 the first module's text is off screen, as the assertion below checks.
        HomeScreen.scrollTo(activity, 12)
        assertTrue(AppHost.waitUntil { top.visibility == View.VISIBLE })
        assertTrue("오늘의 인기 상품" !in AppHost.texts(activity))

        top.performClick()
        assertTrue(AppHost.waitUntil { "오늘의 인기 상품" in AppHost.texts(activity) })
        // After the click, the top text has to return before the button must go back to GONE.
        assertTrue(AppHost.waitUntil { top.visibility == View.GONE })
    }

    /** The 이벤트 tab (OPEN, marked new) is a link: tapped, its page opens on the web screen and the shown tab stays. */
    @Test
    fun openTabOpensItsPageAndTheShownTabStays() {
        val activity = HomeScreen.start()
        val tabs = activity.binding().tabs
        // Only the 이벤트 tab may show a visible badge.
        assertEquals(listOf("이벤트"), (0 until tabs.tabCount).mapNotNull { tabs.getTabAt(it) }.filter { it.badge?.isVisible == true }.map { "${it.text}" })
        val opened = mutableListOf<String?>()
        HomeScreen.navHost(activity).navController.addOnDestinationChangedListener { _, destination, args ->
            if (destination.id == R.id.nav_web) opened += args?.getString("targetUrl")
        }
        assertTrue(AppHost.tap(activity, "이벤트"))
        assertTrue(AppHost.waitUntil { opened.isNotEmpty() })
        assertEquals(listOf("$web/m/etc/event"), opened)

        // Popping the web screen returns to home. The selected tab must still be position 0, and
        // the current tab must remain a TabContentFragment rather than the link's page.
        HomeScreen.navHost(activity).navController.popBackStack()
        assertTrue(AppHost.waitUntil { HomeScreen.home(activity)?.view != null && "오늘의 인기 상품" in AppHost.texts(activity) })
        assertEquals(0, activity.binding().tabs.selectedTabPosition)
        assertTrue(HomeScreen.home(activity)!!.getCurrentTabFragment() is TabContentFragment)
    }
}
