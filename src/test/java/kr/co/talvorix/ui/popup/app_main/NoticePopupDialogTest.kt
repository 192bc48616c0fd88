/*
 * Checks the home's notice popup: it shows one open notice's page in a WebView, and its close
 * option hides that notice for later home visits. The helpers find popups by fragment tag in the
 * home's child fragment manager. page() reads the last URL loaded into the WebView from
 * Robolectric's shadow. backHome recreates the home so it fetches the popups again.
 */
package kr.co.talvorix.ui.popup.app_main

import android.webkit.WebView
import android.widget.TextView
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The home's notice popups (v3/home/notice-popups): the first open one shows until its close option hides it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class NoticePopupDialogTest {
    /**
     * Dropping the trailing slash lets "$web/m/..." join with a single slash.
     */
    private val web = AppHost.backend.baseUrl().trimEnd('/')

    /**
     * Null when there is no home or no fragment with the tag, and notice() is also null when the
     * fragment is not a NoticePopupDialog.
     */
    private fun NewMainActivity.popup(tag: String) = HomeScreen.home(this)?.childFragmentManager?.findFragmentByTag(tag)
    private fun NewMainActivity.notice() = popup("TAG_POPUP_NOTICE") as? NoticePopupDialog

    /** Leaves home and comes back as the logo does: a new home fetches the popups again (the promotion still shows). */
    private fun NewMainActivity.backHome() {
        NavigationController(this).goHome()
        // The promotion popup appearing is the sign that the new home has fetched its popups
        // again.
        assertTrue(AppHost.waitUntil { popup("TAG_POPUP_PROMOTION") != null })
    }

    private fun NoticePopupDialog.page() = shadowOf(requireView().findViewById<WebView>(R.id.web_view)!!).lastLoadedUrl
    private fun NoticePopupDialog.closeOption() = requireView().findViewById<TextView>(R.id.description_text)!!

    @Test
    fun hideTodayAndNeverAgainKeepEachNoticeHidden() {
        val activity = HomeScreen.start()
        // A non-null view means the dialog has built its content, so the WebView and close text
        // can be read.
        assertTrue(AppHost.waitUntil { activity.notice()?.view != null })
        val today = activity.notice()!!
        assertEquals("$web/m/board/notice_popup?no=3", today.page())
        assertEquals("오늘 그만보기", today.closeOption().text)
        // Closing with the "오늘 그만보기" option should dismiss this notice for today.
        today.closeOption().performClick()
        assertTrue(AppHost.waitUntil { activity.notice() == null })

        // Hidden today, the next open notice shows instead.
        activity.backHome()
        assertTrue(AppHost.waitUntil { activity.notice()?.view != null })
        val never = activity.notice()!!
        assertEquals("$web/m/board/notice_popup?no=2", never.page())
        assertEquals("다시 보지 않기", never.closeOption().text)
        // The "다시 보지 않기" option is checked below: after another trip home no notice shows.
        never.closeOption().performClick()

        activity.backHome()
        // No condition marks that nothing will appear, so the test waits a fixed time before
        // asserting no notice.
        AppHost.runFor(500)
        assertNull(activity.notice())
    }
}
