package kr.co.talvorix.ui.web_view.etc

import android.content.Context
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.co.talvorix.MainApplication
import kr.co.talvorix.arklibrary.api.AuthCredential
import kr.co.talvorix.arklibrary.webkit.UrlOverrideHandler
import kr.co.talvorix.common.device.DeviceIdManager
import kr.co.talvorix.common.tracking.TrackingManager
import kr.co.talvorix.etc.AppPrefs
import app.logging.AppLogger

class TalvorixSchemeUrlHandler : UrlOverrideHandler() {

    /**
     * An empty popup leaves the stored home-popup preference unchanged.
     */
    private fun showPopup(context: Context, popup: String) {
        if (popup.isNotEmpty()) {
            AppPrefs.setShowHomePopup(context, popup)
        }
    }

    /**
     * Returns before the fetch ends; its callback sends the event-push agreement to Braze.
     */
    private fun trackDevice() {
        val deviceIdManager: DeviceIdManager = MainApplication.getInstance().deviceInfoHelper

        // Fetches the server info in a new coroutine scope and reports it to tracking
        CoroutineScope(Dispatchers.IO).launch {
            deviceIdManager.fetchServerInfo { pushAgree ->
                TrackingManager.braze.setPushUserAttribute(pushAgree.pushAgree.isEventPushAgreed)
            }
        }
    }

    /**
     * The when is exhaustive over the sealed UrlAction, so adding a subclass requires a branch
     * here.
     */
    override fun shouldOverrideUrl(view: WebView?, lowerUrl: String?, request: WebResourceRequest?): Boolean {
        return when (resolveAction(view, lowerUrl, request)) {
            is UrlAction.LoginAction,
            is UrlAction.LogoutAction,
            -> true
            is UrlAction.NotHandledAction -> false
        }
    }

    fun resolveAction(
        view: WebView?,
        url: String?,
        request: WebResourceRequest?
    ): UrlAction {
        // The request's URL wins over the lowerUrl argument; both null gives an empty string.
        val urlString = request?.url?.toString() ?: url ?: ""

        val uri = Uri.parse(urlString)
        // The query is cleared before logging, keeping tokens out of the debug log.
        AppLogger.debug(uri.buildUpon().clearQuery().build().toString())

        // Without a web view nothing is handled, not even the external id.
        val context = view?.context ?: return UrlAction.NotHandledAction(urlString)

        return if (urlString.isNotEmpty() && urlString.startsWith("talvorix://", true)) {
            val scheme = uri.scheme ?: ""
            val host = uri.host ?: ""
            val accessToken = (uri.getQueryParameter("access_token") ?: "")
            val refreshToken = (uri.getQueryParameter("refresh_token") ?: "")
            val tokenType = uri.getQueryParameter("token_type") ?: ""
            val accessType = uri.getQueryParameter("access_type") ?: ""
            // A missing or non-numeric expires_in becomes 0; "3600s" gives 0.
            val expiresInAsString = uri.getQueryParameter("expires_in") ?: "0"
            val expiresIn = expiresInAsString.toIntOrNull() ?: 0
            // Logged in only with an access token and access_type "user" in any case, such as
            // "USER".
            val isSsoLogin = accessToken.isNotEmpty() && accessType.equals("user", true)
            val redirectUrlString = uri.getQueryParameter("redirect_url") ?: ""
            val popup = uri.getQueryParameter("popup") ?: ""
            // Only the first external_id is kept, as the stored id and the tracking user id, for
            // any host.
            val externalIds = uri.getQueryParameters("external_id")
            externalIds?.let {
                if (it.isNotEmpty()) {
                    MainApplication.getInstance().appPref.putString("KEY_EXTERNAL_ID", externalIds[0])
                    TrackingManager.setUserId(externalIds[0])
                }
            }

            if (scheme.isNotEmpty() && scheme == "talvorix") {
                // refresh_token and redirect_url may be empty; the other three token fields may
                // not.
                if (host.isNotEmpty() && host == "auth" &&
                    accessToken.isNotEmpty() && tokenType.isNotEmpty() && accessType.isNotEmpty()
                ) {
                    val credential = AuthCredential(
                        accessToken = accessToken,
                        refreshToken = refreshToken,
                        tokenType = tokenType,
                        accessType = accessType,
                        expiresIn = expiresIn,
                        isLoggedIn = isSsoLogin
                    ).apply {
                        initExpiration()
                    }
                    // These run when the login is resolved, before completeLogin stores the
                    // credential.
                    showPopup(context, popup)
                    trackDevice()

                    UrlAction.LoginAction(credential, redirectUrlString)
                } else if (host.isNotEmpty() && host == "logout") {
                    UrlAction.LogoutAction(redirectUrlString)
                } else {
                    UrlAction.NotHandledAction(urlString)
                }
            } else {
                UrlAction.NotHandledAction(urlString)
            }
        } else {
            UrlAction.NotHandledAction(urlString)
        }
    }

    /**
     * The app side of a talvorix://auth login, in this order: the credential is stored (and its
     * cookies set), the member's info is loaded, and the device is registered for the member.
     */
    suspend fun completeLogin(action: UrlAction.LoginAction) {
        val application = MainApplication.getInstance()
        application.authSessionHelper.login(action.credential)
        application.authSessionHelper.loadUserInfo()
        application.deviceInfoHelper.registerDevice()
    }

    /**
     * NotHandledAction's url is never null from resolveAction, though it may be empty.
     */
    sealed class UrlAction {
        data class LoginAction(val credential: AuthCredential, val redirectUrl: String) : UrlAction()
        data class LogoutAction(val redirectUrl: String) : UrlAction()
        data class NotHandledAction(val url: String?) : UrlAction()
    }
}
