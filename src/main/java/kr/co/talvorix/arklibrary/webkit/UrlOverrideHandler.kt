/*
 * Base class for WebView URL overriding. handleRequest stores the raw URL in currentUrl and
 * overrideUri, then lowercases the request URL. It asks the subclass's shouldOverrideUrl only when
 * the view has a context and that URL is non-empty. parseIntentUrl splits an intent: URL into a
 * target and a package. The open helpers start ACTION_VIEW intents and pass failures to
 * AppLogger.logAndRethrow.
 */
package kr.co.talvorix.arklibrary.webkit

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.logging.AppLogger
import java.util.Locale

abstract class UrlOverrideHandler(
) : UrlOverrideCallback {

    /**
     * Assigned on every handleRequest call; reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var overrideUri: Uri

    var currentUrl: String = ""
        private set

    abstract fun shouldOverrideUrl(
        view: WebView?,
        lowerUrl: String?,
        request: WebResourceRequest?
    ): Boolean

    open fun parseIntentUrl(url: String): Array<String>? {
        //? crazy 형식의 intent string 파싱
        if (url.startsWith("intent:") || url.startsWith("Intent:")) {
            var target = if (url.indexOf("#Intent") >= 0) url.replace("#Intent", "#intent") else url
            val intentInfo = target.split("#intent").toTypedArray()
            var intentValue = intentInfo[0].replace("intent:", "", ignoreCase = true)
            val intentParams = (intentInfo.getOrNull(1) ?: "").split(";").toTypedArray()
            var pkg = ""
            var scheme = ""
            for (info in intentParams) {
                if (info == "end") {
                    continue
                }
                // Entries whose value itself contains "=" split into more than two parts and are
                // ignored.
                val urlArr = info.split("=").toTypedArray()
                if (urlArr.size == 2) {
                    if (urlArr[0] == "package") {
                        pkg = urlArr[1]
                    } else if (urlArr[0] == "scheme") {
                        scheme = urlArr[1]
                    }
                }
            }
            // crazy intent schema parameter split
            val result = if(scheme != "") scheme.split(":").toTypedArray()[0] + ":" + intentValue else intentValue
            return arrayOf(result, pkg)
        }
        return null
    }

    /**
     * override 해야 하는 경우 반드시 true 를 return.
     * false 인 경우 UrlOverrideHandler 가 정의한 로직을 실행.
     *
     * @param request callback method 에서 전달받은 모든 파라미터. (가공한 후 사용하지 않는다 주의.)
     * @return override 한 경우 true. false 인 경우 UrlOverrideHandler 가 정의한 로직을 실행.
     */
    open fun handleRequest(
        view: WebView?,
        url: String?,
        request: WebResourceRequest?
    ): Boolean {
        val captured = url ?: ""
        currentUrl = captured
        overrideUri = Uri.parse(captured)

        // Prefers the request's URL over the url argument, and lowercases either one with the
        // default locale, so shouldOverrideUrl never sees the original casing.
        val checkUrl = request?.url?.toString()?.lowercase(Locale.getDefault()) ?: url?.lowercase(Locale.getDefault()) ?: ""

        // check intent -> move
        if (view?.context != null && checkUrl.isNotEmpty()) {
            if (shouldOverrideUrl(view, checkUrl, request)) {
                return true
            }
        }

        return false
    }

    open fun openMarket(context: Context, packageName: String?) {
        if (!TextUtils.isEmpty(packageName)) {
            try {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$packageName")
                    )
                )
            } catch (e: Exception) {
                AppLogger.logAndRethrow(e)
            }
        }
    }

    /**
     * The return true inside the inline runCatching leaves this whole function; a null context
     * skips to false.
     */
    open fun openUrlExternally(context: Context?, url : String) : Boolean {
        context?.runCatching {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            return true
        }?.onFailure { AppLogger.logAndRethrow(it) }
        return false
    }
}
