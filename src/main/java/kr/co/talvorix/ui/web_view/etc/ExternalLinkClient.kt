/*
 * Decides, for a URL about to load in a WebView, whether to take it over. URLs that
 * handleTrustedUrl accepts come first. Market links and one exact page open outside the app. Pages
 * on one authentication host reload in place with a Referer header. Any other URL returns false.
 */
package kr.co.talvorix.ui.web_view.etc

import android.webkit.WebResourceRequest
import android.webkit.WebView
import kr.co.talvorix.arklibrary.webkit.UrlOverrideHandler
import kr.co.talvorix.etc.extension.handleTrustedUrl
import kr.co.talvorix.etc.extension.toLowerCaseLocale

/**
 * 외부 링크를 처리하는 클라이언트(기본적으로 서버 링크 이외의 링크처리에만 필요함)
 */
class ExternalLinkClient : UrlOverrideHandler() {
    override fun shouldOverrideUrl(view: WebView?, lowerUrl: String?, request: WebResourceRequest?): Boolean {
        if (view == null || lowerUrl == null) return false
        val context = view.context
        // Both matchers are lowercased with the same extension so they compare against lowerUrl in
        // one case.
        val marketMatcher = "market://".toLowerCaseLocale()
        val unipassMatcher = "https://unipass.customs.go.kr/csp/persIndex.do".toLowerCaseLocale()

        // handleTrustedUrl 에서 처리된 경우 바로 종료
        if (context.handleTrustedUrl(currentUrl)) return true

        return when {
            lowerUrl.contains(marketMatcher) -> {
                openUrlExternally(context, currentUrl)
                true
            }

            lowerUrl == unipassMatcher -> {
                openUrlExternally(context, request?.url.toString())
                true
            }

            lowerUrl.startsWith("https://ansimclick.hyundaicard.com") -> {
                val extraHeaders = HashMap<String, String>()
                // The Referer carries the WebView's current page URL. loadUrl then requests
                // currentUrl from the same view with that header, and true stops any further
                // handling.
                extraHeaders["Referer"] = view.url ?: ""
                view.loadUrl(currentUrl, extraHeaders)
                true
            }

            else -> false
        }
    }
}
