/*
 * Launches NewMainActivity and walks the bottom tabs and the header search. After each click it
 * waits for the navigation destination, then checks which tab is selected, the activity's screen
 * name, and that the bottom navigation is hidden on search.
 */
package kr.co.talvorix.common.ui.gnb

import android.view.View
import kr.co.talvorix.MainApplication
import kr.co.talvorix.R
import kr.co.talvorix.testing.AppHost.waitUntil
import kr.co.talvorix.ui.new_main.ui.NewMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The bottom navigation (GnbController) and the home header (GnbHeaderView) as NewMainActivity shows them. */
@RunWith(RobolectricTestRunner::class)
class GnbControllerTest {
    @Test
    fun bottomTabsAndHeaderSearchNavigate() {
        // The preference is stored before the activity is built, so the launch already reads it as
        // confirmed.
        MainApplication.instance.appPref.putBoolean("access_privilege_confirmed", true)
        val activity = Robolectric.buildActivity(NewMainActivity::class.java).setup().get()
        fun destination() = activity.navController.currentDestination?.id
        fun tab(id: Int) = activity.findViewById<View>(id)!!
        // The app opens on home, and the third tab is the one selected for it.
        assertTrue(waitUntil { destination() == R.id.nav_main_home })
        assertTrue(tab(R.id.thirdTab).isSelected)

        tab(R.id.firstTab).performClick()
        assertTrue("category home", waitUntil { destination() == R.id.nav_category })
        assertTrue(tab(R.id.firstTab).isSelected)
        assertFalse(tab(R.id.thirdTab).isSelected)
        // With the first tab the activity reports firstTabScreenName as its screen name.
        assertEquals(activity.getString(R.string.firstTabScreenName), activity.getScreenName())

        tab(R.id.thirdTab).performClick()
        assertTrue("home again", waitUntil { destination() == R.id.nav_main_home })
        // The header search shows only once home's header is laid out again, so the test waits for
        // it before clicking.
        assertTrue(waitUntil { activity.findViewById<View>(R.id.headerSearch)?.isShown == true })

        activity.findViewById<View>(R.id.headerSearch)!!.performClick()
        assertTrue("search", waitUntil { destination() == R.id.nav_search })
        // isShown is false when the tab or any of its ancestors is hidden, as it is on the search
        // screen.
        assertFalse("no bottom navigation on search", tab(R.id.firstTab).isShown)
    }
}
