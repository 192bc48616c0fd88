/*
 * Handles navigations on payment pages that need an external app, chiefly the ISP app. ispmobile
 * URLs are handed to openUrlExternally, and web and javascript URLs are left to the WebView.
 * Anything else is parsed as an intent URI and started, falling back to the market page for the
 * intent's package. The context of the last WebView seen is kept so the install prompt's cancel
 * button can show a toast and finish the activity; clearContext drops it.
 */
package kr.co.talvorix.ui.web_view.etc

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.logging.AppLogger
import java.net.URISyntaxException
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.util.ActivityAlertDialogBuilder
import kr.co.talvorix.arklibrary.util.extentions.findAppCompatActivity
import kr.co.talvorix.arklibrary.util.extentions.showToast
import kr.co.talvorix.arklibrary.webkit.UrlOverrideHandler

class IspPaymentUrlHandler :  // 결제페이지 앱체크 클래스
    UrlOverrideHandler() {
    /**
     * Set on every shouldOverrideUrl call. Once it is cleared, the prompt's cancel button does
     * nothing.
     */
    private var context: Context? = null

    private fun showInstallPrompt(view: WebView) {
        ActivityAlertDialogBuilder(view.context).apply {
            setIcon(android.R.drawable.ic_dialog_alert)
            setTitle(R.string.isp_alert_title)
            setMessage(R.string.isp_not_installed_message)
            // Install loads the download page in the same WebView.
            setPositiveButton(R.string.isp_install) { _, _ ->
                // web site
                view.loadUrl("http://mobile.vpay.co.kr/jsp/MISP/andown.jsp")
            }
            setNegativeButton(R.string.isp_cancel) { _, _ ->
                // 화면 종료
                this@IspPaymentUrlHandler.context?.showToast(R.string.isp_cancel_toast)
                this@IspPaymentUrlHandler.context?.findAppCompatActivity()?.finish()
            }
        }.show()
    }

    override fun shouldOverrideUrl(view: WebView?, lowerUrl: String?, request: WebResourceRequest?): Boolean {
        if (view == null || lowerUrl == null) return false
        context = view.context

        if (lowerUrl.contains("ispmobile://")) {
            // openUrlExternally reports a missing app by returning false, not by throwing.
            if (!openUrlExternally(context, currentUrl) && lowerUrl.startsWith("ispmobile://")) {
                // Replaces the page with an empty document before the dialog appears.
                view.loadData("<html><body></body></html>", "text/html", "euc-kr")
                showInstallPrompt(view)
            }
            return true
        }

        if (lowerUrl.startsWith("http://") || lowerUrl.startsWith("https://") || lowerUrl.startsWith("javascript:")) {
            return false
        }

        // A URISyntaxException returns false, letting the WebView try the URL itself.
        val intent = try {
            Intent.parseUri(currentUrl, Intent.URI_INTENT_SCHEME).also {
                it.addCategory(Intent.CATEGORY_BROWSABLE)
                it.component = null
                it.selector = null
                AppLogger.debug("<INICIS_TEST> intent getDataString : " + it.dataString)
            }
        } catch (e: URISyntaxException) {
            AppLogger.error("<INICIS_TEST> URI syntax error : $lowerUrl:${e.message}")
            return false
        }

        try {
            context?.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            if (lowerUrl.startsWith("ispmobile://")) {
                showInstallPrompt(view)
                return false
            }
            val packageName = intent.`package`
            if (!packageName.isNullOrEmpty()) {
                try {
                    // A missing market app is only logged; the URL is still treated as handled.
                    context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
                } catch (e2: ActivityNotFoundException) {
                    AppLogger.error("<INICIS_TEST> market not found : $packageName")
                }
            }
        }
        return true
    }

    fun clearContext() {
        context = null
    }
}
