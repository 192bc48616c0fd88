package kr.co.talvorix.testing

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import kr.co.talvorix.R
import kr.co.talvorix.common.ui.navigation.NavigationController
import kr.co.talvorix.ui.new_main.ui.NewMainActivity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import org.junit.Assert.assertTrue
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.robolectric.shadows.ShadowDialog

/** The main screen as a user reaches it, and what tests read from it (areas F, G, H). */
object MainScreen {
    /** Launches the app as on a fresh install: splash, the access notice's "확인", then home with its tabs. */
    fun launch(intent: Intent? = null): NewMainActivity = LaunchHome.start(intent)

    /** The app's own navigator (what fragments get from findTalvoRixNavigator()). */
    fun NewMainActivity.navigator() = NavigationController(this)

    val NewMainActivity.destination: Int? get() = navigator().navController?.currentDestination?.id
    val NewMainActivity.args: Bundle? get() = navigator().navController?.currentBackStackEntry?.arguments

    /** The fragment the nav host shows. */
    val NewMainActivity.screen: Fragment?
        get() = (supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /** Waits until the destination is [id]. */
    fun NewMainActivity.waitFor(id: Int, timeoutMs: Long = 10_000): Boolean = AppHost.waitUntil(timeoutMs) { destination == id }

    /** Waits until the screen shows [text]. */
    fun NewMainActivity.waitForText(text: String, timeoutMs: Long = 10_000): Boolean =
        AppHost.waitUntil(timeoutMs) { text in AppHost.texts(this) }

    /** Taps [text] once it shows. */
    fun NewMainActivity.tapWhenShown(text: String): Boolean = AppHost.waitUntil { AppHost.tap(this, text) }

    /** Goes back to the previous screen. */
    fun NewMainActivity.back() {
        navigator().navController?.popBackStack()
        AppHost.runFor(300)
    }

    /** The dialog showing last, when it still shows. */
    val showingDialog: Dialog? get() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    fun dialogTexts(): List<String> = showingDialog?.window?.decorView?.let(AppHost::texts).orEmpty()

    /** Waits for a dialog that shows [text]. */
    fun waitForDialog(text: String, timeoutMs: Long = 10_000): Boolean =
        AppHost.waitUntil(timeoutMs) { dialogTexts().any { text in it } }

    /** Taps [text] in the showing dialog. */
    fun tapInDialog(text: String): Boolean =
        showingDialog?.let { tapIn(it.window!!.decorView, text) }.also { AppHost.runFor(200) } == true

    /** Taps the view under [root] that shows [text] (or its nearest clickable parent). */
    fun tapIn(root: View, text: String): Boolean = AppHost.tap(root, text)

    /** The Compose nodes under [root], in drawing order (laid out first, as AppHost does). */
    @OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
    fun composeNodes(root: View): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun collect(n: SemanticsNode) { out += n; n.children.forEach(::collect) }
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is ViewRootForTest) { v.measureAndLayoutForTest(); collect(v.semanticsOwner.unmergedRootSemanticsNode) }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** Taps the [index]-th clickable Compose node under [root] (icons that show no text). */
    fun tapClickable(root: View, index: Int): Boolean =
        composeNodes(root).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .getOrNull(index)?.config?.get(SemanticsActions.OnClick)?.action?.invoke() == true

    /** The first Compose text node showing [text]. */
    fun textNode(root: View, text: String): SemanticsNode? =
        composeNodes(root).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }

    /** The laid-out text of a Compose text node (its style: weight, colour…). */
    fun SemanticsNode.textLayout(): TextLayoutResult? {
        val results = mutableListOf<TextLayoutResult>()
        config.getOrNull(SemanticsActions.GetTextLayoutResult)?.action?.invoke(results)
        return results.firstOrNull()
    }

    /**
     * What the login page does for [userId]: posts the form to the stand-in's login page and returns the
     * talvorix://auth?... URL it redirects to (the URL the page hands the app's web view).
     */
    fun loginRedirect(userId: String = "tester01", password: String = "talvo-01!", redirectUrl: String? = null): String {
        val c = java.net.URL(AppHost.backend.baseUrl() + "m/member/login").openConnection() as java.net.HttpURLConnection
        c.instanceFollowRedirects = false
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        fun enc(v: String) = java.net.URLEncoder.encode(v, "UTF-8")
        val form = "userId=${enc(userId)}&password=${enc(password)}" + (redirectUrl?.let { "&redirect_url=${enc(it)}" } ?: "")
        c.outputStream.use { it.write(form.toByteArray()) }
        check(c.responseCode == 302) { "login refused: ${c.responseCode}" }
        return c.getHeaderField("Location")
    }

    /** Logs [userId] in as the login page's redirect does in the app's web views (credential, user info, device). */
    fun NewMainActivity.logIn(userId: String = "tester01", password: String = "talvo-01!") {
        val handler = kr.co.talvorix.ui.web_view.etc.TalvorixSchemeUrlHandler()
        val action = handler.resolveAction(android.webkit.WebView(this), loginRedirect(userId, password), null)
            as kr.co.talvorix.ui.web_view.etc.TalvorixSchemeUrlHandler.UrlAction.LoginAction
        var done = false
        (this as androidx.lifecycle.LifecycleOwner).lifecycleScope.launch { handler.completeLogin(action); done = true }
        assertTrue("logged in", AppHost.waitUntil { done })
    }

    /** This install's device id, as the app sends it to the stand-in. */
    val deviceId: String get() = kr.co.talvorix.MainApplication.instance.deviceInfoHelper.getDeviceUuid()

    /** Answers the push-agreement dialog that the first screen after the splash shows (agree, or close = decline). */
    fun NewMainActivity.answerPushDialog(agree: Boolean) {
        fun dialogs() = supportFragmentManager.fragments.filterIsInstance<kr.co.talvorix.ui.popup.app_push.PushAgreementDialogFragment>()
        assertTrue("the push dialog shows", AppHost.waitUntil { dialogs().isNotEmpty() })
        val binding = androidx.databinding.DataBindingUtil.getBinding<kr.co.talvorix.databinding.ListItemBase>(dialogs().first().requireView())!!
        (if (agree) binding.agreeButton else binding.closeButton).performClick()
        assertTrue("the agreement is sent", AppHost.waitUntil {
            AppHost.backend.requests("/v1/device/${MainScreen.deviceId}/push").any { it.method() == "POST" }
        })
        AppHost.runFor(300)
    }

    /**
     * On the login screen: what its page does when the member signs in — the page (loaded from LOGIN_EXT_URL)
     * is redirected to the stand-in's talvorix://auth?... URL (with the page's redirect), which the screen's own
     * WebViewClient gets.
     */
    fun NewMainActivity.signInOnLoginScreen(userId: String = "tester01", password: String = "talvo-01!") {
        assertTrue("the login screen shows", waitFor(R.id.nav_login))
        val login = screen as kr.co.talvorix.ui.web_view.ui.LoginWebViewFragment
        val webView = login.getWebView()!!
        assertTrue("the login page loads", AppHost.waitUntil {
            org.robolectric.Shadows.shadowOf(webView).lastLoadedUrl == login.requireArguments().getString("LOGIN_EXT_URL")
        })
        // The page sends the member back to the redirect it was opened with (none: no redirect).
        val redirectUrl = android.net.Uri.parse(login.requireArguments().getString("LOGIN_EXT_URL")).getQueryParameter("redirect").orEmpty()
        assertTrue(webView.webViewClient.shouldOverrideUrlLoading(webView, loginRedirect(userId, password, redirectUrl)))
        assertTrue("logged in", AppHost.waitUntil { kr.co.talvorix.MainApplication.instance.authSessionHelper.isUserLoggedIn() && destination != R.id.nav_login })
    }

    /**
     * A guest token, as the app gets one when a screen forces a credential refresh (the web tab does):
     * the stand-in answers the client's Basic authorization too, so a fresh install holds none until then.
     */
    fun NewMainActivity.holdGuestToken() {
        val auth = kr.co.talvorix.MainApplication.instance.authSessionHelper
        lifecycleScope.launch { auth.refreshCredential(forced = true) }
        assertTrue("a guest token", AppHost.waitUntil { auth.getCredential().accessType == "guest" })
    }

    /** The texts of the toasts shown so far (a toast the app makes carries its text in its view). */
    fun toasts(): List<String> = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).shownToasts
        .mapNotNull { toast ->
            toast.view?.let { AppHost.texts(it).firstOrNull() }
                ?: org.robolectric.shadows.ShadowToast::class.java.getDeclaredField("text").apply { isAccessible = true }
                    .get(org.robolectric.shadow.api.Shadow.extract(toast)) as String?
        }
}
