/*
 * Tests PopupManagerImpl's hide rules against the app's own preferences. Each rule is a key built
 * from kind, rule and revision: a close time under TODAY or a flag under NEVER. ago() sets close
 * times relative to now, either side of one day.
 */
package kr.co.talvorix.ui.popup.app_main

import kr.co.talvorix.MainApplication
import kr.co.talvorix.ui.home.data.NoticePopupItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Which popups the home shows after the user hid some: "today" lasts a day from the close, "never" for good. */
@RunWith(RobolectricTestRunner::class)
class PopupManagerImplTest {
    private val prefs = MainApplication.instance.appPref
    private val manager = PopupManagerImpl()
    /**
     * One hour in milliseconds, 60 × 60 × 1000.
     */
    private val hour = 3_600_000L
    /**
     * For example, ago(23 * hour) is now minus 82,800,000 ms.
     */
    private fun ago(ms: Long) = System.currentTimeMillis() - ms
    private fun notice(revision: Int, close: String) = NoticePopupItem("https://m.shop.example/n$revision", revision, close, "https://m.shop.example/p$revision")

    @Test
    fun hiddenTodayShowsAgainAfterADayAndNeverStaysHidden() {
        val notices = listOf(notice(3, "TODAY"), notice(2, "NEVER"), notice(1, "TODAY"))
        prefs.putLong("NOTICE_TODAY_3", ago(23 * hour))
        prefs.putBoolean("NOTICE_NEVER_2", true)
        // Revision 3 was closed 23 hours ago and revision 2 for good, so revision 1 is the first
        // one active.
        assertEquals(1, manager.findActiveNotice(notices)?.popUpRevisionNo)

        prefs.putLong("NOTICE_TODAY_3", ago(25 * hour))
        // After 25 hours revision 3 is active again, and its expired close time is reset to 0.
        assertEquals(3, manager.findActiveNotice(notices)?.popUpRevisionNo)
        assertEquals(0L, prefs.getLong2("NOTICE_TODAY_3"))

        // shouldShowPromotion answers whether the promotion is hidden.
        prefs.putLong("PROMOTION_TODAY_5", ago(23 * hour))
        assertTrue(manager.shouldShowPromotion(5))
        prefs.putLong("PROMOTION_TODAY_5", ago(25 * hour))
        // After a day the promotion's close time is also reset to 0 (273), and the NEVER flag then
        // hides it again (275).
        assertFalse(manager.shouldShowPromotion(5))
        assertEquals(0L, prefs.getLong2("PROMOTION_TODAY_5"))
        prefs.putBoolean("PROMOTION_NEVER_5", true)
        assertTrue(manager.shouldShowPromotion(5))
    }
}
