/*
 * Robolectric tests of the main activity's web destination. Each test launches the activity with
 * MainScreen.launch, calls holdGuestToken, and then opens pages through openWeb, which navigates
 * with goWeb and waits until two things are true: the nav_web destination is shown, and the
 * fragment's web view has loaded that exact URL. Page behaviour is simulated in two ways: follow
 * hands a URL to the fragment's own WebViewClient, and js calls the talvorixAppJSI JavaScript
 * interface by reflection. Results are read from the shadow application's started intents, toasts,
 * shown texts, the header's data binding and the current destination. After each test, tearDown
 * clears the shared backend's recorded requests.
 */
package kr.co.talvorix.ui.web_view.ui

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.http.SslCertificate
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebViewClient
import android.net.Uri
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import kr.co.talvorix.MainApplication
import kr.co.talvorix.R
import kr.co.talvorix.TestMainApplication
import kr.co.talvorix.ui.sort_bottom_sheet.SortBottomSheet2
import org.mockito.ArgumentMatchers.any
import org.mockito.ArgumentMatchers.eq
import org.mockito.Mockito.mock
import org.mockito.Mockito.verify
import org.mockito.Mockito.`when`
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
    /**
     * The backend is shared through AppHost by every test class, which is why tearDown calls
     * clearRequests after each test.
     */
    private val backend = AppHost.backend
    private val web = backend.baseUrl().trimEnd('/')
    /**
     * A getter, so each use takes the shadow of the current application. Its nextStartedActivity
     * takes the oldest started intent off Robolectric's list, so each check reads the intent
     * started by the follow call just before it.
     */
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    @After fun tearDown() = backend.clearRequests()

    /**
     * Goes to the web destination for url and returns its fragment, failing the test if either the
     * destination or the page load never arrives.
     */
    private fun NewMainActivity.openWeb(url: String): CommonWebViewFragment {
        navigator().goWeb(url)
        // The screen cast below is only valid once waitFor has confirmed that nav_web is shown.
        assertTrue(waitFor(R.id.nav_web))
        val page = screen as CommonWebViewFragment
        // lastLoadedUrl must equal url exactly, so a test must pass the same string the fragment
        // loads; a URL the screen rewrites would make this wait fail.
        assertTrue("loads $url", AppHost.waitUntil { shadowOf(page.webView!!).lastLoadedUrl == url })
        return page
    }

    /** What the page's link or script asks for: the URL handed to the screen's own WebViewClient. */
    private fun CommonWebViewFragment.follow(url: String): Boolean =
        webView!!.webViewClient.shouldOverrideUrlLoading(webView!!, url).also { AppHost.runFor(200) }

    /**
     * Reads the first child of the fragment's collapsing toolbar and returns that child's data
     * binding. The result is null when the toolbar has no child or the child was not inflated
     * through data binding. Tests check the binding's class to tell which header template the URL
     * chose.
     */
    private fun CommonWebViewFragment.header(): ViewDataBinding? =
        DataBindingUtil.getBinding<FragmentCommonWebViewBinding>(requireView())!!.collapsingToolbar.getChildAt(0)
            ?.let { DataBindingUtil.getBinding(it) }

    @Test
    fun webUrlOpensTheWebScreenWithItsHeaderTemplateAndANonHttpUrlIsRefused() {
        val activity = MainScreen.launch()
        activity.holdGuestToken()
        // Three paths give three templates: the notice board gives the collapsing header, the
        // basket gives the triple image header, and a product detail gives the four icon header.
        assertTrue(activity.openWeb("$web/m/board/notice").header() is CollapsingHeaderBinding)
        val cart = activity.openWeb("$web/m/order/basket")
        assertTrue(cart.header() is ImageTripleBinding)
        val pdp = activity.openWeb("$web/m/product/product_detail?product_number=1003")
        assertTrue(pdp.header() is FourIconBinding)

        // A non-http scheme is refused. The toast text ends with the refused URL.
        activity.navigator().goWeb("ftp://127.0.0.1/file.txt")
        assertTrue(AppHost.waitUntil { "유효하지 않은 요청입니다. ftp://127.0.0.1/file.txt" in MainScreen.toasts() })
        // targetUrl still names the product page opened last, which shows that the ftp URL did not
        // replace the current screen.
        assertTrue(AppHost.waitUntil { activity.args?.getString("targetUrl") == "$web/m/product/product_detail?product_number=1003" })
    }

    @Test
    fun talvorixActionsDoWhatTheirHandlersSay() {
        val activity = MainScreen.launch()
        activity.holdGuestToken()
        val notice = activity.openWeb("$web/m/board/notice")

        // The title value goes into the URL unencoded. The check only needs the text to appear
        // anywhere among the activity's shown texts.
        assertTrue(notice.follow("talvorix://webview?action=settitle&value=공지사항"))
        assertTrue("공지사항" in AppHost.texts(activity))

        // sync: the page's cart count goes to the header's badge.
        assertTrue(notice.follow("talvorix://webview?action=sync&cart_count=3&real_cart_count=3&rvi_url=$web/images/product/1003.png"))
        // The badge is taken from the collapsing header, because the notice page was opened with
        // that template above.
        val badge = (notice.header() as CollapsingHeaderBinding).cartCountView
        // cart_count=3 in the sync URL must show as the text "3", and the badge must be visible.
        assertTrue(AppHost.waitUntil { badge.isShown && badge.text.toString() == "3" })

        assertTrue(notice.follow("talvorix://webview?action=openbrowser&url=https://www.example.org/about"))
        // Pairing action with data lets one assertEquals check both fields of the ACTION_VIEW
        // intent.
        app.nextStartedActivity.let { assertEquals(Intent.ACTION_VIEW to Uri.parse("https://www.example.org/about"), it.action to it.data) }

        // An opaque "talvorix:share" URI without "//" is also taken. It starts a chooser whose
        // wrapped intent carries the current page URL as EXTRA_TEXT.
        assertTrue(notice.follow("talvorix:share"))
        app.nextStartedActivity.let {
            assertEquals(Intent.ACTION_CHOOSER, it.action)
            assertEquals("$web/m/board/notice", it.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        }

        // photo_edit with a product number that is no number: the editor opens with 0.
        assertTrue(notice.follow("talvorix://link?type=photo_edit&product_number=abc&url=https://img.example/a.jpg"))
        // The default of -1 for PRODUCT_NUMBER means the result 0 proves the extra was put as 0.
        // If the extra were missing, the result would be -1.
        app.nextStartedActivity.let { assertEquals(0L to "https://img.example/a.jpg", it.getLongExtra("PRODUCT_NUMBER", -1L) to it.getStringExtra("IMAGE_URL")) }

        // open: a new web screen; back (no page history): the screen before; close: pops the screen.
        assertTrue(notice.follow("talvorix://webview?action=open&url=$web/m/board/faq"))
        // The new web screen's targetUrl is the faq URL from the open action.
        assertTrue(AppHost.waitUntil { activity.args?.getString("targetUrl") == "$web/m/board/faq" })
        // The cast reads the newly opened faq fragment, not notice, so back is sent to the top
        // screen.
        assertTrue((activity.screen as CommonWebViewFragment).follow("talvorix://webview?action=back"))
        assertTrue(AppHost.waitUntil { activity.args?.getString("targetUrl") == "$web/m/board/notice" })
        // After back, the screen is again the notice page, and close pops it to the home
        // destination.
        assertTrue((activity.screen as CommonWebViewFragment).follow("talvorix://webview?action=close"))
        assertTrue(activity.waitFor(R.id.nav_main_home))

        // Each action is sent from a freshly opened notice page, because the action before left
        // the web screen.
        assertTrue(activity.openWeb("$web/m/board/notice").follow("talvorix://left_menu"))
        assertTrue(activity.waitFor(R.id.nav_category))
        assertTrue(activity.openWeb("$web/m/board/notice").follow("talvorix://home"))
        assertTrue(activity.waitFor(R.id.nav_main_home))
    }

    @Test
    fun jsBridgeCallsAreAnswered() {
        val activity = MainScreen.launch()
        activity.holdGuestToken()
        val page = activity.openWeb("$web/m/board/notice")
        val webView = page.webView!!
        // What the page's script calls on window.talvorixAppJSI.
        val bridge = shadowOf(webView).getJavascriptInterface("talvorixAppJSI")!!
        // Calls the first public method of the interface object named name, passing the strings as
        // its arguments. Reflection throws if their count does not match the method's parameters.
        // AppHost.runFor(200) is then called so that work posted by the call can run before the
        // checks.
        fun js(name: String, vararg args: String) {
            bridge.javaClass.methods.first { it.name == name }.invoke(bridge, *args)
            AppHost.runFor(200)
        }

        // openSortLayer: the sort sheet; the pick goes back to the page's callback ({sort} = the pick).
        js("openSortLayer", """{"sortList":[{"sort":"popular","title":"인기순","isSelected":true},{"sort":"new","title":"신상품순","isSelected":false}],"callback":"onSort({sort})"}""")
        // single() fails the test when the call opened no sort sheet, or more than one.
        val sheet = page.childFragmentManager.fragments.filterIsInstance<SortBottomSheet2>().single()
        val sheetView = sheet.dialog!!.window!!.decorView
        // The sheet shows the titles of sortList in their given order.
        assertEquals(listOf("인기순", "신상품순"), AppHost.texts(sheetView))
        assertTrue(MainScreen.tapIn(sheetView, "신상품순"))
        // Picking "신상품순" sends its sort value into the callback template. "onSort({sort})" becomes
        // the quoted call onSort('new'), loaded as a javascript: URL.
        assertTrue(AppHost.waitUntil { shadowOf(webView).lastLoadedUrl == "javascript:onSort('new')" })

        // The ids are handed to the page.
        val ids = MainApplication.instance.deviceInfoHelper
        js("requestTalvoRixIdInfo")
        // The whole javascript: URL is compared, including the quoting of both ids and the
        // trailing semicolon.
        assertEquals("javascript:window['APP_UNIQUE_ID'].setAdIdAndAppsID('${ids.getAdId()}', '${ids.getDeviceUuid()}');", shadowOf(webView).lastLoadedUrl)
        js("requestAppsflyerInfo")
        // Only the prefix up to the ad id is checked; the second argument is not compared.
        assertTrue(shadowOf(webView).lastLoadedUrl.startsWith("javascript:window['APPSFLYER'].setAdIdAndAppsID('${ids.getAdId()}', "))

        // sendEvent goes to the named tracker.
        js("sendEvent", "appsflyer", "af_content_view", """{"af_content_id":"1003"}""")
        // The third argument, a JSON string, must reach the tracker as a map equal to
        // {"af_content_id": "1003"}, with the value kept as a string. Any context is accepted.
        verify(TestMainApplication.appsFlyer).logEvent(any(), eq("af_content_view"), eq(mapOf("af_content_id" to "1003")))
    }

    @Test
    fun intentMarketAndTrustedHostLinksOpenOutsideTheApp() {
        val activity = MainScreen.launch()
        activity.holdGuestToken()
        val page = activity.openWeb("$web/m/board/notice")

        // intent:// opens the app it names, with its scheme and data.
        assertTrue(page.follow("intent://pay?order=7#Intent;scheme=examplepay;package=com.example.pay;end"))
        // The fragment part "#Intent;scheme=examplepay;package=com.example.pay;end" becomes the
        // started intent's scheme and package. The rest stays as its data.
        app.nextStartedActivity.let { assertEquals(Uri.parse("examplepay://pay?order=7") to "com.example.pay", it.data to it.`package`) }
        // Play Store and market links open the store app.
        assertTrue(page.follow("https://play.google.com/store/apps/details?id=com.example.pay"))
        assertEquals(Uri.parse("market://details?id=com.example.pay"), app.nextStartedActivity.data)
        // A trusted outside host opens in the browser.
        assertTrue(page.follow("https://www.ftc.go.kr/www/index.do"))
        app.nextStartedActivity.let { assertEquals(Intent.ACTION_VIEW to Uri.parse("https://www.ftc.go.kr/www/index.do"), it.action to it.data) }
        // The browser was started as a separate intent, so the app stays on the web destination.
        assertEquals(R.id.nav_web, activity.destination)

        // The app an intent:// link names is not installed: the store opens at its page instead.
        app.checkActivities(true)
        // A store activity with a VIEW, DEFAULT and market filter is registered, so the market
        // fallback intent resolves and can be started.
        val store = ComponentName("com.android.vending", "com.android.vending.AssetBrowserActivity")
        shadowOf(activity.packageManager).addActivityIfNotPresent(store)
        shadowOf(activity.packageManager).addIntentFilterForActivity(store, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("market")
        })
        assertTrue(page.follow("intent://pay?order=7#Intent;scheme=examplepay;package=com.example.pay;end"))
        // The fallback URI is built from the package named in the intent link.
        assertEquals(Uri.parse("market://details?id=com.example.pay"), app.nextStartedActivity.data)
        // An intent: link without its #Intent part names no app: it is taken and the page stays.
        assertTrue(page.follow("intent://pay?order=8"))
        // An intent link without its #Intent part is refused from loading and starts nothing the
        // test checks; the destination is unchanged.
        assertEquals(R.id.nav_web, activity.destination)
    }

    @Test
    fun sslErrorDialogAndOfflineView() {
        val activity = MainScreen.launch()
        activity.holdGuestToken()
        val page = activity.openWeb("$web/m/board/notice")
        val webView = page.webView!!
        val client = webView.webViewClient
        // Every error built here is SSL_UNTRUSTED with a mocked certificate. Only the URL, and so
        // the host, varies.
        fun sslError(url: String) = SslError(SslError.SSL_UNTRUSTED, mock(SslCertificate::class.java), url)

        // The shop's own host: asked once, "계속" goes on and is remembered for the host.
        val first = mock(SslErrorHandler::class.java)
        client.onReceivedSslError(webView, first, sslError("https://m.shop.example/m/main"))
        // The first error for the shop host shows a dialog, and the handler waits for the user's
        // choice.
        assertTrue(MainScreen.waitForDialog("사이트 보안 인증서를 확인해 주세요."))
        assertTrue(MainScreen.tapInDialog("계속"))
        // Tapping "계속" calls proceed on the handler of the error the dialog was shown for.
        verify(first).proceed()
        val again = mock(SslErrorHandler::class.java)
        // A different path on the same host m.shop.example is checked.
        client.onReceivedSslError(webView, again, sslError("https://m.shop.example/m/order/basket"))
        // proceed is verified right after the call, with no dialog or wait, so the remembered host
        // must be answered at once.
        verify(again).proceed()
        // Another host: refused without asking.
        val other = mock(SslErrorHandler::class.java)
        client.onReceivedSslError(webView, other, sslError("https://pay.example.net/"))
        // For a host other than the shop's, cancel is verified straight after the call; no dialog
        // is waited for.
        verify(other).cancel()

        // Offline: the offline view inside the web view; its retry reloads the page.
        val request = mock(WebResourceRequest::class.java)
        `when`(request.url).thenReturn(Uri.parse("$web/m/board/notice"))
        val error = mock(WebResourceError::class.java)
        // ERROR_HOST_LOOKUP together with a disconnected description is the error case the offline
        // view is checked for.
        `when`(error.errorCode).thenReturn(WebViewClient.ERROR_HOST_LOOKUP)
        `when`(error.description).thenReturn("net::ERR_INTERNET_DISCONNECTED")
        client.onReceivedError(webView, request, error)
        // Running 200 ms lets the offline view be added before its text is read.
        AppHost.runFor(200)
        // The offline message is the first text found in the web view, so the view sits inside it.
        assertEquals("인터넷에 연결할 수 없습니다.", AppHost.texts(webView).first())
        // The count is taken before the tap, so the check below shows that the retry caused
        // exactly one reload.
        val reloads = shadowOf(webView).reloadInvocations
        assertTrue(MainScreen.tapIn(webView, "다시 시도"))
        assertEquals(reloads + 1, shadowOf(webView).reloadInvocations)
    }
}
