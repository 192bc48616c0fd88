package kr.co.talvorix.testing

import android.content.Intent
import androidx.fragment.app.Fragment
import config.Config
import kr.co.talvorix.MainApplication
import kr.co.talvorix.R
import kr.co.talvorix.common.ui.navigation.NavigationController
import kr.co.talvorix.ui.new_main.ui.NewMainActivity
import kr.co.talvorix.ui.web_view.ui.LoginWebViewFragment
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Launching the app as a user does (areas I, J, K): the launcher, the splash's notice ("확인"), then home. */
object LaunchHome {
    /** Starts NewMainActivity (with [intent] if given), taps 확인 on the first-run notice and waits until home shows. */
    fun start(intent: Intent? = null): NewMainActivity = startController(intent).get()

    /** As [start], giving the controller (for onNewIntent). */
    fun startController(intent: Intent? = null, untilHomeShows: Boolean = true): ActivityController<NewMainActivity> {
        val controller = if (intent == null) Robolectric.buildActivity(NewMainActivity::class.java)
        else Robolectric.buildActivity(NewMainActivity::class.java, intent)
        val activity = controller.setup().get()
        val noticeTapped = AppHost.waitUntil { AppHost.tap(activity, "확인") }
        assertTrue("the access notice shows (the screen shows ${AppHost.texts(activity)})", noticeTapped)
        if (!untilHomeShows) {
            assertTrue("home is reached", AppHost.waitUntil { NavigationController(activity).isHomeOnBackStack() })
            return controller
        }
        assertTrue("home shows", AppHost.waitUntil { onHome(activity) && "홈" in AppHost.texts(activity) })
        return controller
    }

    fun onHome(activity: NewMainActivity) = activity.navController.currentDestination?.id == R.id.nav_main_home

    /**
     * Logs [userId] in as the app does: the login screen opens, its page posts the form to the stand-in, and the
     * page's redirect (talvorix://auth?…) reaches the login screen's WebView client.
     */
    fun logIn(activity: NewMainActivity, userId: String = "tester01", password: String = "talvo-01!") {
        NavigationController(activity).goLogin(Config.UrlProvider.loginUrl())
        assertTrue("the login screen shows", AppHost.waitUntil { currentFragment(activity) is LoginWebViewFragment })
        val webView = (currentFragment(activity) as LoginWebViewFragment).getWebView()!!
        val form = FormBody.Builder().add("userId", userId).add("password", password).build()
        val request = Request.Builder().url(AppHost.backend.baseUrl() + "m/member/login").post(form).build()
        val authUrl = OkHttpClient.Builder().followRedirects(false).build().newCall(request).execute().use { it.header("Location")!! }
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, authUrl)
        assertTrue("logged in", AppHost.waitUntil {
            MainApplication.getInstance().authSessionHelper.isUserLoggedIn() && currentFragment(activity) !is LoginWebViewFragment
        })
    }

    fun currentFragment(activity: NewMainActivity): Fragment? = activity.navHostFragment.childFragmentManager.primaryNavigationFragment
}
