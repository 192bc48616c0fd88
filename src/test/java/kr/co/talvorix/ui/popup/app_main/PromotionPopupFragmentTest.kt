package kr.co.talvorix.ui.popup.app_main

import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import kr.co.talvorix.R
import kr.co.talvorix.common.ui.navigation.NavigationController
import kr.co.talvorix.testing.AppHost
import kr.co.talvorix.ui.home.ui.HomeScreen
import kr.co.talvorix.ui.new_main.ui.NewMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The home's promotion popup (v1/home/popup): its banners in a sliding pager with a counter, and its close setting. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class PromotionPopupFragmentTest {
    private fun NewMainActivity.popup(tag: String) = HomeScreen.home(this)?.childFragmentManager?.findFragmentByTag(tag)
    private fun NewMainActivity.promotion() = popup("TAG_POPUP_PROMOTION") as? PromotionPopupFragment

    @Test
    fun pagerCountsItsBannersAndTodaysCloseKeepsItHidden() {
        val activity = HomeScreen.start()
        assertTrue(AppHost.waitUntil { activity.promotion()?.view != null })
        val view = activity.promotion()!!.requireView()
        val counter = view.findViewById<TextView>(R.id.confirm_text)!!
        assertEquals("1 / 2", counter.text)

        // The pager slides on by itself every 5 seconds, and the counter follows it.
        val pager = view.findViewById<ViewPager2>(R.id.pager)!!
        val first = pager.currentItem
        assertTrue(AppHost.waitUntil { counter.text == "2 / 2" })
        assertEquals(first + 1, pager.currentItem)

        val close = view.findViewById<TextView>(R.id.message_text)!!
        assertEquals("오늘 그만보기", close.text)
        close.performClick()
        assertTrue(AppHost.waitUntil { activity.promotion() == null })

        // A new home fetches the popups again: the notice shows, the promotion closed for today does not.
        NavigationController(activity).goHome()
        assertTrue(AppHost.waitUntil { activity.popup("TAG_POPUP_NOTICE") != null })
        AppHost.runFor(500)
        assertNull(activity.promotion())
    }
}
