/*
 * Intercepts the site's login page and, instead of loading it, asks the auth session helper for
 * the login state. Logged-in users go to the redirect target or get a reload. Logged-out users are
 * sent to the app's login screen through the fragment's navigator.
 */
package kr.co.talvorix.ui.web_view.etc

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.fragment.app.Fragment
import config.Config
import kotlinx.coroutines.MainScope
import kr.co.talvorix.MainApplication
import kr.co.talvorix.arklibrary.webkit.UrlOverrideHandler
import kr.co.talvorix.common.auth.AuthManager.LoginState
import kr.co.talvorix.etc.extension.findTalvoRixNavigator
import kr.co.talvorix.etc.extension.isKnownHostUrl

/**
 * 로그인 페이지 URL 을 가로채 로그인 상태에 따라 redirect URL 로 이동하거나 로그인 화면을 연다
 */
class LoginRedirectHandler(
    fragment: Fragment? = null
) : UrlOverrideHandler() {

    /**
     * Held only to reach the navigator. After clearFragment, a logged-out result does nothing.
     */
    var fragment: Fragment? = fragment
        private set

    override fun shouldOverrideUrl(
        view: WebView?,
        lowerUrl: String?,
        request: WebResourceRequest?
    ): Boolean {
        if (view == null || lowerUrl == null) return false
        // The whole lowerUrl must match: the domain, then /m/member/login, then any non-space
        // suffix.
        if(lowerUrl.matches(Regex(Config.UrlConfig.domain + "/m/member/login([\\S]*)?"))) {

            // A redirect to a host that isKnownHostUrl rejects becomes empty, which later leads to
            // a reload.
            val redirectUrl = Uri.parse(currentUrl).getQueryParameter(URL_KEY)
                ?.takeIf { it.isKnownHostUrl() } ?: ""

            MainApplication.getInstance().authSessionHelper.launchCheckLoginState(MainScope()) { loginState ->
                when (loginState) {
                    LoginState.LOGGED_IN -> {
                        if (redirectUrl.isNotEmpty()) {
                            view.loadUrl(redirectUrl)
                        } else {
                            view.reload()
                        }
                    }
                    LoginState.LOGGED_OUT -> {
                        fragment?.findTalvoRixNavigator()?.goLogin(currentUrl)
                    }
                    else -> {}
                }
            }

            // Returns true before the asynchronous check finishes, so the login page is never
            // loaded from here.
            return true
        }
        return false
    }

    fun clearFragment() {
        fragment = null
    }

    private companion object {
        private const val URL_KEY = "redirect"
    }
}
