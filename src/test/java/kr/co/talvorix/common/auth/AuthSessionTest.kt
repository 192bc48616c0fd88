package kr.co.talvorix.common.auth

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kr.co.talvorix.MainApplication
import kr.co.talvorix.R
import kr.co.talvorix.testing.AppHost
import kr.co.talvorix.testing.MainScreen
import kr.co.talvorix.testing.MainScreen.logIn
import kr.co.talvorix.testing.MainScreen.navigator
import kr.co.talvorix.testing.MainScreen.screen
import kr.co.talvorix.testing.MainScreen.waitFor
import kr.co.talvorix.testing.MainScreen.waitForText
import kr.co.talvorix.ui.web_view.ui.CommonWebViewFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The session: logout to a guest, and the 401 recovery of the API clients (refresh and replay, or expiry). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class AuthSessionTest {
    private val backend = AppHost.backend
    private val web = backend.baseUrl().trimEnd('/')
    private val auth get() = MainApplication.instance.authSessionHelper

    @After fun tearDown() = backend.clearRequests()

    @Test
    fun logoutFromAWebPageLeavesAGuestSession() {
        val activity = MainScreen.launch()
        activity.logIn()
        activity.navigator().goWeb("$web/m/board/notice")
        assertTrue(activity.waitFor(R.id.nav_web))
        val page = activity.screen as CommonWebViewFragment
        assertTrue(AppHost.waitUntil { shadowOf(page.webView!!).lastLoadedUrl == "$web/m/board/notice" })
        backend.clearRequests()

        assertTrue(page.webView!!.webViewClient.shouldOverrideUrlLoading(page.webView!!, "talvorix://logout"))
        assertTrue(AppHost.waitUntil { "로그아웃 되었습니다." in MainScreen.toasts() })
        assertFalse(auth.isUserLoggedIn())
        assertEquals("guest", auth.getCredential().accessType)
        assertTrue(backend.requests("/auth/v1/token").any { it.body().contains("client_credentials") })
        // The member's info is dropped and a guest nid fetched.
        assertEquals(null, auth.readUserInfo())
        assertTrue(AppHost.waitUntil { backend.requests("/v1/userinfo/nid").size == 1 })
        // The guest's nid is kept (9 days): the identity the next calls send comes without asking again.
        var identity: AuthManager.UserIdentity? = null
        activity.lifecycleScope.launch { identity = auth.resolveIdentity() }
        assertTrue(AppHost.waitUntil { identity != null })
        assertTrue(identity is AuthManager.UserIdentity.Nid && identity!!.userId.isNotEmpty())
        assertEquals(1, backend.requests("/v1/userinfo/nid").size)
    }

    /**
     * The user-info and token clients carry the AuthInterceptor (the shop and device clients send the stored
     * token as it is): a 401 there is recovered.
     */
    @Test
    fun expiredAccessTokenIsRefreshedAndReplayedAndARefusedRefreshEndsTheLogin() {
        val activity = MainScreen.launch()
        activity.logIn()
        val member = auth.getCredential()
        fun fetchExternalId(): String? {
            var done = false
            var eid: String? = null
            activity.lifecycleScope.launch { eid = auth.fetchExternalId(); done = true }
            assertTrue(AppHost.waitUntil { done })
            return eid
        }
        // The calls of the user-info and token clients, with their grant.
        fun calls() = backend.requests().filter { it.path().startsWith("/v1/userinfo/") || it.path() == "/auth/v1/token" }
            .map { "${it.method()} ${it.path()} " + (Regex("\"grant_type\":\"(\\w+)\"").find(it.body())?.groupValues?.get(1) ?: "") }

        // The access token expired on the server: 401, refreshed with the refresh token, the request replayed.
        backend.clearRequests()
        backend.sessions().expireTokens(false)
        assertEquals("EID-7001-A1", fetchExternalId())
        assertEquals(listOf("GET /v1/userinfo/external-id ", "POST /auth/v1/token refresh_token", "GET /v1/userinfo/external-id "), calls())
        assertTrue(auth.isUserLoggedIn())
        assertTrue(member.accessToken != auth.getCredential().accessToken)

        // Both expired: the refresh is refused (400), the credential cleared, a guest token fetched and the
        // request replayed with it; the login has ended, with the toast.
        backend.clearRequests()
        backend.sessions().expireTokens(true)
        fetchExternalId()
        assertEquals(listOf("GET /v1/userinfo/external-id ", "POST /auth/v1/token refresh_token", "POST /auth/v1/token client_credentials", "GET /v1/userinfo/external-id "), calls())
        assertTrue(AppHost.waitUntil { "로그인 시간이 만료되었습니다." in MainScreen.toasts() })
        assertFalse(auth.isUserLoggedIn())
        assertEquals("guest", auth.getCredential().accessType)
    }
}
