package kr.co.talvorix.ui.web_view.etc

import android.webkit.WebResourceRequest
import android.webkit.WebView
import kr.co.talvorix.arklibrary.webkit.UrlOverrideHandler

/**
 * 아무 처리도 하지 않아서 none client 로 기본적으로 동작 인터페이스의 기능으로 웹뷰 기본 기능 사용
 */
class NoOpUrlClient : UrlOverrideHandler() {
    /**
     * Always returns false, so the WebView loads every URL itself.
     */
    override fun shouldOverrideUrl(view: WebView?, lowerUrl: String?, request: WebResourceRequest?): Boolean {
        // 아무처리도 하지 않기에 false 를 반환할뿐
        return false
    }
}
