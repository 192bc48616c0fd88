package kr.co.talvorix.ui.web_view.ui

import android.content.Intent
import android.net.Uri
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import kr.co.talvorix.R
import kr.co.talvorix.databinding.CollapsingHeaderBinding
import kr.co.talvorix.databinding.FourIconBinding
import kr.co.talvorix.databinding.FragmentCommonWebViewBinding
import kr.co.talvorix.databinding.ImageTripleBinding
import kr.co.talvorix.testing.AppHost
import kr.co.talvorix.testing.MainScreen
import kr.co.talvorix.testing.MainScreen.args
import kr.co.talvorix.testing.MainScreen.destination
import kr.co.talvorix.testing.MainScreen.holdGuestToken
import kr.co.talvorix.testing.MainScreen.navigator
import kr.co.talvorix.testing.MainScreen.screen
import kr.co.talvorix.testing.MainScreen.waitFor
import kr.co.talvorix.ui.new_main.ui.NewMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The common web screen: its URL rules, header templates and the talvorix:// actions its WebViewClient takes. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class CommonWebViewFragmentTest {
    private val backend = AppHost.backend
    private val web = backend.baseUrl().trimEnd('/')
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    @After fun tearDown() = backend.clearRequests()

    private fun NewMainActivity.openWeb(url: String): CommonWebViewFragment {
        navigator().goWeb(url)
        assertTrue(waitFor(R.id.nav_web))
        val page = screen as CommonWebViewFragment
        assertTrue("loads $url", AppHost.waitUntil { shadowOf(page.webView!!).lastLoadedUrl == url })
        return page
    }

    /** What the page's link or script asks for: the URL handed to the screen's own WebViewClient. */
    private fun CommonWebViewFragment.follow(url: String): Boolean =
        webView!!.webViewClient.shouldOverrideUrlLoading(webView!!, url).also { AppHost.runFor(200) }

    private fun CommonWebViewFragment.header(): ViewDataBinding? =
        DataBindingUtil.getBinding<FragmentCommonWebViewBinding>(requireView())!!.collapsingToolbar.getChildAt(0)
            ?.let { DataBindingUtil.getBinding(it) }

    @Test
    fun webUrlOpensTheWebScreenWithItsHeaderTemplateAndANonHttpUrlIsRefused() {
        val activity = MainScreen.launch()
        activity.holdGuestToken()
        assertTrue(activity.openWeb("$web/m/board/notice").header() is CollapsingHeaderBinding)
        val cart = activity.openWeb("$web/m/order/basket")
        assertTrue(cart.header() is ImageTripleBinding)
        val pdp = activity.openWeb("$web/m/product/product_detail?product_number=1003")
        assertTrue(pdp.header() is FourIconBinding)

        activity.navigator().goWeb("ftp://127.0.0.1/file.txt")
        assertTrue(AppHost.waitUntil { "유효하지 않은 요청입니다. ftp://127.0.0.1/file.txt" in MainScreen.toasts() })
        assertTrue(AppHost.waitUntil { activity.args?.getString("targetUrl") == "$web/m/product/product_detail?product_number=1003" })
    }

    @Test
    fun talvorixActionsDoWhatTheirHandlersSay() {
        val activity = MainScreen.launch()
        activity.holdGuestToken()
        val notice = activity.openWeb("$web/m/board/notice")

        assertTrue(notice.follow("talvorix://webview?action=settitle&value=공지사항"))
        assertTrue("공지사항" in AppHost.texts(activity))

        // sync: the page's cart count goes to the header's badge.
        assertTrue(notice.follow("talvorix://webview?action=sync&cart_count=3&real_cart_count=3&rvi_url=$web/images/product/1003.png"))
        val badge = (notice.header() as CollapsingHeaderBinding).cartCountView
        assertTrue(AppHost.waitUntil { badge.isShown && badge.text.toString() == "3" })

        assertTrue(notice.follow("talvorix://webview?action=openbrowser&url=https://www.example.org/about"))
        app.nextStartedActivity.let { assertEquals(Intent.ACTION_VIEW to Uri.parse("https://www.example.org/about"), it.action to it.data) }

        assertTrue(notice.follow("talvorix:share"))
        app.nextStartedActivity.let {
            assertEquals(Intent.ACTION_CHOOSER, it.action)
            assertEquals("$web/m/board/notice", it.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        }

        // open: a new web screen; back (no page history): the screen before; close: pops the screen.
        assertTrue(notice.follow("talvorix://webview?action=open&url=$web/m/board/faq"))
        assertTrue(AppHost.waitUntil { activity.args?.getString("targetUrl") == "$web/m/board/faq" })
        assertTrue((activity.screen as CommonWebViewFragment).follow("talvorix://webview?action=back"))
        assertTrue(AppHost.waitUntil { activity.args?.getString("targetUrl") == "$web/m/board/notice" })
        assertTrue((activity.screen as CommonWebViewFragment).follow("talvorix://webview?action=close"))
        assertTrue(activity.waitFor(R.id.nav_main_home))

        assertTrue(activity.openWeb("$web/m/board/notice").follow("talvorix://left_menu"))
        assertTrue(activity.waitFor(R.id.nav_category))
        assertTrue(activity.openWeb("$web/m/board/notice").follow("talvorix://home"))
        assertTrue(activity.waitFor(R.id.nav_main_home))
    }
}
