package kr.co.talvorix.ui.web_view.etc

import android.content.Context
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import kotlinx.coroutines.i_2
import kotlinx.coroutines.j1_2
import kotlinx.coroutines.s0_2
import kr.co.talvorix.MainApplication
import kr.co.talvorix.arklibrary.api.AuthCredential
import kr.co.talvorix.arklibrary.webkit.UrlOverrideHandler
import kr.co.talvorix.common.device.DeviceInfoHelper
import kr.co.talvorix.common.tracking.TrackingManager
import kr.co.talvorix.etc.AppPrefs
import app.logging.AppLogger

class TalvorixSchemeUrlHandler : UrlOverrideHandler() {

    private fun showPopup(context: Context, popup: String) {
        if (popup.isNotEmpty()) {
            AppPrefs.setShowHomePopup(context, popup)
        }
    }

    private fun trackDevice() {
        val deviceIdManager: DeviceInfoHelper = MainApplication.instance.deviceInfoHelper

        // Fetches the server info in a new coroutine scope and reports it to tracking
        i_2.d(s0_2.a(j1_2.b())) {
            deviceIdManager.fetchServerInfo { pushAgree ->
                TrackingManager.braze.trackEvent(pushAgree.pushAgree.value)
            }
        }
    }

    override fun shouldOverrideUrl(view: WebView, lowerUrl: String, request: WebResourceRequest): Boolean {
        return when (resolveAction(view, lowerUrl, request)) {
            is UrlAction.Login,
            is UrlAction.Logout,
            -> true
            is UrlAction.NotHandled -> false
        }
    }

    fun resolveAction(
        view: WebView?,
        url: String?,
        request: WebResourceRequest?
    ): UrlAction {
        val urlString = request?.url?.toString() ?: url ?: ""

        val uri = Uri.parse(urlString)
        AppLogger.debug(uri.buildUpon().clearQuery().build().toString())

        val context = view?.context ?: return UrlAction.NotHandled(urlString)

        return if (urlString.isNotEmpty() && urlString.startsWith("talvorix://", true)) {
            val scheme = uri.scheme ?: ""
            val host = uri.host ?: ""
            val accessToken = (uri.getQueryParameter("access_token") ?: "")
            val refreshToken = (uri.getQueryParameter("refresh_token") ?: "")
            val tokenType = uri.getQueryParameter("token_type") ?: ""
            val accessType = uri.getQueryParameter("access_type") ?: ""
            val expiresInAsString = uri.getQueryParameter("expires_in") ?: "0"
            val expiresIn = expiresInAsString.toIntOrNull() ?: 0
            val isSsoLogin = accessToken.isNotEmpty() && accessType.equals("user", true)
            val redirectUrlString = uri.getQueryParameter("redirect_url") ?: ""
            val popup = uri.getQueryParameter("popup") ?: ""
            val externalIds = uri.getQueryParameters("external_id")
            externalIds?.let {
                if (it.isNotEmpty()) {
                    MainApplication.instance.appPref.putString("KEY_EXTERNAL_ID", externalIds[0])
                    TrackingManager.setUserId(externalIds[0])
                }
            }

            if (scheme.isNotEmpty() && scheme == "talvorix") {
                if (host.isNotEmpty() && host == "auth" &&
                    accessToken.isNotEmpty() && tokenType.isNotEmpty() && accessType.isNotEmpty()
                ) {
                    val credential = AuthCredential(
                        accessToken = accessToken,
                        refreshToken = refreshToken,
                        tokenType = tokenType,
                        grantType = accessType,
                        expiresIn = expiresIn,
                        isSsoLogin = isSsoLogin
                    ).apply {
                        initExpiration()
                    }
                    showPopup(context, popup)
                    trackDevice()

                    UrlAction.Login(credential, redirectUrlString)
                } else if (host.isNotEmpty() && host == "logout") {
                    UrlAction.Logout(redirectUrlString)
                } else {
                    UrlAction.NotHandled(urlString)
                }
            } else {
                UrlAction.NotHandled(urlString)
            }
        } else {
            UrlAction.NotHandled(urlString)
        }
    }

    sealed class UrlAction {
        data class Login(val credential: AuthCredential, val redirectUrl: String) : UrlAction()
        data class Logout(val redirectUrl: String) : UrlAction()
        data class NotHandled(val url: String?) : UrlAction()
    }
}
