/*
 * Intercepts one login page URL in a WebView and starts Facebook login natively instead. On the
 * first match it lazily builds a LoginButton tied to a CallbackManager, and later matches reuse
 * it. If a non-expired access token exists and an activity is found, LoginManager requests read
 * permissions. Otherwise the button is clicked to open the login screen. Results of the login are
 * only logged.
 */
package kr.co.talvorix.ui.web_view.etc

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.facebook.login.widget.LoginButton
import kr.co.talvorix.arklibrary.util.extentions.findActivity
import kr.co.talvorix.arklibrary.webkit.UrlOverrideHandler
import app.logging.AppLogger

class FacebookLoginClient : UrlOverrideHandler() {

    /**
     * Created once by ensureLoginButton and never cleared. Its non-null value also shows that
     * fbCallbackManager has been initialised, since both are set together.
     */
    private var loginButton: LoginButton? = null
    private lateinit var fbCallbackManager: CallbackManager

    private fun ensureLoginButton(context: Context?) {
        // Returns early without an activity-backed context. The button then stays null, so
        // performClick below does nothing, yet the URL is still consumed.
        if (context == null || context.findActivity() == null || loginButton != null) {
            return
        }

        fbCallbackManager = CallbackManager.Factory.create()
        loginButton = LoginButton(context).apply {
            setPermissions("email")
            registerCallback(fbCallbackManager, FacebookLoginCallback())
        }
    }

    private fun isLoggedIn(): Boolean {
        val accessToken = AccessToken.getCurrentAccessToken()
        return accessToken != null && !accessToken.isExpired
    }

    override fun shouldOverrideUrl(view: WebView?, lowerUrl: String?, request: WebResourceRequest?): Boolean {
        if (view == null || lowerUrl == null) return false
        if (currentUrl.startsWith("https://m.shop.example/m/member/facebook_login", ignoreCase = true)) {
            ensureLoginButton(view.context)

            // When no activity can be found, the let block is skipped and control falls through to
            // the button click.
            if (isLoggedIn()) {
                view.context.findActivity()?.let { activity ->
                    LoginManager.getInstance().logInWithReadPermissions(activity, listOf("public_profile"))
                    return true
                }
            }

            // 로그인이 안되는 경우 로그인창 개방
            loginButton?.performClick()
            return true
        }

        return false
    }

    class FacebookLoginCallback : FacebookCallback<LoginResult> {
        override fun onError(error: FacebookException) {
            AppLogger.debug(error.localizedMessage)
        }

        override fun onSuccess(result: LoginResult) {
            AppLogger.debug(result.toString())
        }

        override fun onCancel() {
            AppLogger.debug("Facebook login canceled")
        }
    }
}
