/*
 * Intercepts intent: URLs and Play Store or market links in the WebView, sending them to an
 * installed app or to the store. The prefix checks use lowerUrl, while both branches parse
 * currentUrl.
 */
package kr.co.talvorix.ui.web_view.etc

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.logging.AppLogger
import java.net.URISyntaxException
import kr.co.talvorix.arklibrary.webkit.UrlOverrideHandler

class IntentUrlHandler : UrlOverrideHandler() {
    override fun shouldOverrideUrl(view: WebView?, lowerUrl: String?, request: WebResourceRequest?): Boolean {
        if (view == null || lowerUrl == null) return false
        if (lowerUrl.startsWith("intent:")) {
            // INTENT://
            val apps = parseIntentUrl(lowerUrl)
            // A null or empty result leaves the intent URL to the WebView.
            if (apps.isNullOrEmpty()) {
                return false
            }
            try {
                val intent = Intent.parseUri(
                    currentUrl,
                    Intent.URI_INTENT_SCHEME
                )
                intent?.let {
                    it.addCategory(Intent.CATEGORY_BROWSABLE)
                    it.component = null
                    it.selector = null
                    view.context.startActivity(it)
                }
            } catch (e: URISyntaxException) {
                AppLogger.error("<INIPAYMOBILE> INTENT:// 인입될시 예외 처리  오류 : $e")
                // A malformed URI is still reported as handled, so the WebView does not try to
                // load it.
                return true
            } catch (e: ActivityNotFoundException) {
                // 현재 폰에 앱이 없으면 실행
                apps[1]?.let { openMarket(view.context, it) }
                return true
            }
            return true
        } else if (lowerUrl.startsWith(URL_PLAYSTORE) || lowerUrl.startsWith(URL_MARKET)) {
            // 스토어 호출
            val uri = Uri.parse(currentUrl)
            // For a URL ending in details?id=com.example.app this yields com.example.app. A
            // missing or empty id falls through to false.
            val packageName = uri.getQueryParameter(PATH_ID)
            if (!packageName.isNullOrEmpty()) {
                openMarket(view.context, packageName)
                return true
            }
        }
        return false
    }

    private companion object {
        private const val URL_PLAYSTORE = "https://play.google.com/store/apps/details?id="
        private const val URL_MARKET = "market://details?id="
        private const val PATH_ID = "id"
    }
}
