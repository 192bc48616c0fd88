/*
 * Drives deep-link and shortcut intents through SchemeActivity, which finishes and starts another
 * activity. The intent it started is then handed to NewMainActivity, either as a cold start or as
 * a new intent to a running instance. Each test waits for the screen the link should reach: the
 * web destination with its targetUrl, a tab of the home screen, search, or login. Pages are built
 * from the test backend's base URL.
 */
package kr.co.talvorix

import android.content.Intent
import android.net.Uri
import com.google.android.material.tabs.TabLayout
import kr.co.talvorix.testing.AppHost
import kr.co.talvorix.testing.LaunchHome
import kr.co.talvorix.ui.new_main.ui.NewMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Deep links and app shortcuts (area I): SchemeActivity → NewMainActivity → the target screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class SchemeActivityTest {
    private val backend = AppHost.backend
    /**
     * The trailing slash is removed so "$web/m/..." has exactly one slash after the host.
     */
    private val web get() = backend.baseUrl().trimEnd('/')

    /**
     * Clears the requests the backend recorded, since the backend is shared across tests.
     */
    @After fun tearDown() = backend.clearRequests()

    /** What SchemeActivity hands on for [intent] (it finishes itself). */
    private fun throughScheme(intent: Intent): Intent? {
        val scheme = Robolectric.buildActivity(SchemeActivity::class.java, intent).setup().get()
        assertTrue(scheme.isFinishing)
        // Takes the intent SchemeActivity started; this is null if it started none.
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    private fun view(url: String) = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    private fun shortcut(key: String) = Intent("kr.co.talvorix.ACTION_SHORTCUT", Uri.parse(key))

    private fun NewMainActivity.webUrl() =
        navController.currentBackStackEntry?.arguments?.getString("targetUrl").takeIf { navController.currentDestination?.id == R.id.nav_web }

    private fun selectedHomeTab(activity: NewMainActivity): String? {
        // Label of the selected tab in the current home fragment's TabLayout. It is null when that
        // fragment has no view or no tabs.
        val tabs = LaunchHome.currentFragment(activity)?.view?.findViewById<TabLayout>(R.id.tabs) ?: return null
        return tabs.getTabAt(tabs.selectedTabPosition)?.text?.toString()
    }

    @Test
    fun aTalvorixLinkOnAColdStartOpensItsPageOnceHomeShows() {
        val page = "$web/m/notice/view?no=7"
        val next = throughScheme(view("talvorix://link?type=web&url=" + Uri.encode(page)))!!
        assertEquals(NewMainActivity::class.java.name, next.component?.className)
        // A cold start is routed to NewMainActivity with the APPS_FLYER_DATA extra set.
        assertNotNull(next.getStringExtra("APPS_FLYER_DATA"))

        // untilHomeShows = false, so the wait is for the linked page rather than for home.
        val activity = LaunchHome.startController(next, untilHomeShows = false).get()
        assertTrue(AppHost.waitUntil { activity.webUrl() == page })
    }

    @Test
    fun aHotDealLinkOnAColdStartShowsTheHotDealTab() {
        val next = throughScheme(view("talvorix://link?type=hotdeal&url=" + Uri.encode("$web/m/product/hot_deal")))!!
        val activity = LaunchHome.startController(next, untilHomeShows = false).get()
        assertTrue(AppHost.waitUntil { LaunchHome.onHome(activity) && selectedHomeTab(activity) == "핫딜" })
    }

    @Test
    fun knownHostLinksAndEachShortcutOpenTheirScreenInTheRunningApp() {
        // The same controller receives every later link as a new intent, so all checks run against
        // one running activity.
        val controller = LaunchHome.startController()
        val activity = controller.get()
        fun deliver(intent: Intent) = controller.newIntent(throughScheme(intent)!!)

        // a known-host https link: the web screen with that URL
        val known = "https://www.shop.example/m/notice/view?no=8"
        deliver(view(known))
        assertTrue(AppHost.waitUntil { activity.webUrl() == known })

        // a hot-deal link goes to home's hot-deal tab; one that AppsFlyer resolves (deep_link_value) opens nothing here
        deliver(view("talvorix://link?type=hotdeal&url=" + Uri.encode("$web/m/product/hot_deal")))
        assertTrue(AppHost.waitUntil { LaunchHome.onHome(activity) && selectedHomeTab(activity) == "핫딜" })
        deliver(view("talvorix://link?type=home"))
        // type=home switches home to the 홈 tab.
        assertTrue(AppHost.waitUntil { LaunchHome.onHome(activity) && selectedHomeTab(activity) == "홈" })
        deliver(view("talvorix://link?type=web&deep_link_value=evt&url=" + Uri.encode("$web/m/notice/view?no=9")))
        // Gives any navigation time to happen, then checks that the screen is still home.
        AppHost.runFor(500)
        assertTrue(LaunchHome.onHome(activity))

        // a link of an unknown host only brings the app forward
        val unknown = throughScheme(view("https://elsewhere.example/x"))!!
        // Checked on the forwarded intent alone, which carries no url extra.
        assertNull(unknown.getStringExtra("url"))

        // the shortcuts: hot deal (home's hot-deal tab), cart, search; the order list goes through login when logged out
        deliver(shortcut("shortcut_cart"))
        // The cart shortcut opens the basket page tagged click=shortcut_item.
        assertTrue(AppHost.waitUntil { activity.webUrl() == "$web/m/order/basket?click=shortcut_item" })
        deliver(shortcut("shortcut_hotdeal"))
        assertTrue(AppHost.waitUntil { LaunchHome.onHome(activity) && selectedHomeTab(activity) == "핫딜" })
        deliver(shortcut("shortcut_search"))
        assertTrue(AppHost.waitUntil { activity.navController.currentDestination?.id == R.id.nav_search })
        deliver(shortcut("shortcut_order_list"))
        // While logged out, the order list lands on login. Its LOGIN_EXT_URL is the login page
        // with the order list as the redirect.
        assertTrue(AppHost.waitUntil { activity.navController.currentDestination?.id == R.id.nav_login })
        assertEquals("$web/m/member/login?redirect=$web/m/mypage/order_list?click=shortcut_item",
            activity.navController.currentBackStackEntry?.arguments?.getString("LOGIN_EXT_URL"))
        // After all the deliveries, the main activity is still running.
        assertFalse(activity.isFinishing)
    }
}
