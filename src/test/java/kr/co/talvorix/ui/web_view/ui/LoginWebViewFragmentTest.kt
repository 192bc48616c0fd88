package kr.co.talvorix.ui.web_view.ui

import android.net.Uri
import kr.co.talvorix.MainApplication
import androidx.databinding.DataBindingUtil
import kr.co.talvorix.R
import kr.co.talvorix.databinding.CollapsingHeaderBinding
import kr.co.talvorix.databinding.FragmentCommonWebViewBinding
import kr.co.talvorix.testing.AppHost
import kr.co.talvorix.testing.MainScreen
import kr.co.talvorix.testing.MainScreen.args
import kr.co.talvorix.testing.MainScreen.destination
import kr.co.talvorix.testing.MainScreen.screen
import kr.co.talvorix.testing.MainScreen.signInOnLoginScreen
import kr.co.talvorix.testing.MainScreen.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Logging in through the login screen: the auth scheme's credential, user info, device, the result handed on. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class LoginWebViewFragmentTest {
    private val backend = AppHost.backend
    private val web = backend.baseUrl().trimEnd('/')

    @After fun tearDown() = backend.clearRequests()

    @Test
    fun myPageWhenLoggedOutLogsInThenOpensMyPage() {
        val activity = MainScreen.launch()
        backend.clearRequests()
        // The bottom navigation's "마이" asks a logged-out user to log in first.
        assertTrue(AppHost.tap(activity, "마이"))
        assertTrue(activity.waitFor(R.id.nav_login))
        val loginUrl = Uri.parse(activity.args!!.getString("LOGIN_EXT_URL"))
        assertEquals("$web/m/member/login", loginUrl.buildUpon().clearQuery().build().toString())
        assertEquals("$web/m/mypage/main" to "true", loginUrl.getQueryParameter("redirect") to loginUrl.getQueryParameter("redirectToNewPage"))

        activity.signInOnLoginScreen()
        val auth = MainApplication.instance.authSessionHelper
        assertEquals("user", auth.getCredential().accessType)
        // With redirectToNewPage the redirect opens as a new web screen.
        assertTrue(AppHost.waitUntil { activity.destination == R.id.nav_web && activity.args?.getString("targetUrl") == "$web/m/mypage/main" })

        // The member's info is loaded and the device registered to the member.
        assertTrue(AppHost.waitUntil { backend.requests("/v1/device/getInfo").isNotEmpty() && auth.readUserInfo() != null })
        assertEquals("tester01", auth.readUserInfo()!!.userId)
        assertTrue(AppHost.waitUntil {
            backend.sessions().devices().any { d -> d.asJsonObject.let { it["deviceId"].asString == MainScreen.deviceId && it["userId"]?.takeIf { u -> !u.isJsonNull }?.asString == "tester01" } }
        })
        // The member's eid (from the auth URL) names the member to the app-refresh call; its cart count is the badge.
        assertTrue(backend.requests("/v1/app/refresh/info").any { it.body().contains("\"eid\":\"EID-7001-A1\"") })
        assertTrue(backend.requests("/v1/userinfo/external-id").isEmpty())
        val page = activity.screen as CommonWebViewFragment
        val header = DataBindingUtil.getBinding<FragmentCommonWebViewBinding>(page.requireView())!!.collapsingToolbar.getChildAt(0)
        val badge = DataBindingUtil.getBinding<CollapsingHeaderBinding>(header)!!.cartCountView
        assertTrue(AppHost.waitUntil { badge.isShown && badge.text.toString() == "2" })
        // The bottom navigation's recent item shows the member's last viewed product instead of the history icon.
        assertTrue(activity.findViewById<android.view.View>(R.id.productLayout)!!.isShown)
        assertFalse(activity.findViewById<android.view.View>(R.id.historyImageView)!!.isShown)
    }
}
