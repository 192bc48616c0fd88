/*
 * Takes over WebView navigations to intent: URLs. It launches an app that can handle the parsed
 * intent or, when none resolves, loads the URI's http(s) fallback page in the same WebView. The
 * loading indicator is shown for a Kakao login URL first and again after a launch, and hidden when
 * no app resolves. True means the navigation was consumed.
 */
package kr.co.talvorix.ui.web_view.etc

import android.content.Intent
import android.util.Log
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.activity.result.ActivityResultLauncher
import java.net.URISyntaxException
import kr.co.talvorix.etc.extension.isKakaoLoginUrl
import app.logging.AppLogger

object IntentSchemeHandler {
    fun handleIntentUrl(
        view: WebView?,
        url: String,
        request: WebResourceRequest?,
        loadingIndicator: View?,
        activityResultLauncher: ActivityResultLauncher<Intent>
    ): Boolean {
        // 카카오톡 로그인 URL 이면 로딩 표시
        if (url.isKakaoLoginUrl()) {
            loadingIndicator?.run {
                visibility = View.VISIBLE
                bringToFront()
            }
        }

        // WebView 가 현재 컨택스트에 존재하여야 정상적으로 진행 가능
        if (view == null || view.context == null) {
            return false
        }

        // The scheme is read from request, not from url, so a null request yields false.
        return when(request?.url?.scheme) {
            INTENT_SCHEME -> {
                try {
                    val packageManager = view.context.packageManager
                    val intent = Intent.parseUri(request!!.url.toString(), Intent.URI_INTENT_SCHEME)
                    // BROWSABLE plus a cleared component and selector means only intent filters
                    // decide the target, not an explicit one written in the URI.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    intent.component = null
                    intent.selector = null
                    if (intent.resolveActivity(packageManager) != null) {
                        AppLogger.debug("ACTIVITY: ${intent.`package`}")
                        activityResultLauncher.launch(intent)
                        loadingIndicator?.run {
                            visibility = View.VISIBLE
                        }
                        return true
                    } else { // 지원 가능한 Activity 없음
                        loadingIndicator?.visibility = View.GONE
                        // An S.browser_fallback_url entry in the URI becomes this extra. Only http
                        // or https values, in any letter case, are loaded, and the return inside
                        // let exits the whole function with true.
                        intent.getStringExtra(FALLBACK_INTENT_KEY)
                            ?.takeIf { it.startsWith("https://", true) || it.startsWith("http://", true) }
                            ?.let { url ->
                                AppLogger.debug("FALLBACK: $url")
                                view.loadUrl(url)
                                return true
                            }
                    }
                    // Reached when nothing resolves and there is no usable fallback; the block
                    // then yields false.
                    AppLogger.debug("Could not parse anythings")
                } catch (e: URISyntaxException) {
                    AppLogger.error("Invalid intent request : ${Log.getStackTraceString(e)}")
                }
                false
            }
            else -> false
        }
    }

    private const val INTENT_SCHEME = "intent"
    private const val FALLBACK_INTENT_KEY = "browser_fallback_url"
}
