package app.route

import kr.co.talvorix.R
import kr.co.talvorix.testing.AppHost
import kr.co.talvorix.testing.LaunchHome
import kr.co.talvorix.ui.home.ui.HomeTabFragment
import kr.co.talvorix.ui.home.ui.tab.HomeTabWebFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Back to exit on the home web tab (area I): once shows the toast, twice within 2 s ends the main screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class BackPressExitHandlerTest {
    @Test
    fun onTheWebTabBackOnceShowsTheToastAndTwiceWithinTwoSecondsFinishes() {
        val activity = LaunchHome.start()
        assertTrue(AppHost.tap(activity, "매거진"))
        val home = LaunchHome.currentFragment(activity) as HomeTabFragment
        assertTrue(AppHost.waitUntil { home.getCurrentTabFragment() is HomeTabWebFragment })

        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(activity.getString(R.string.back_pressed_message), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        // NewMainActivity.onDestroy ends the process, so only the finish request is checked here.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
