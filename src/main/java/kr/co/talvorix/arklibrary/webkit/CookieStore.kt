/*
 * Builds Set-Cookie strings for one domain and hands them to WebView's shared CookieManager.
 * Subclasses supply domain and url. writeCookie adds Domain and Path=/, then the requested Secure,
 * HttpOnly and SameSite parts. Every call goes through getManager, so a null manager turns each
 * operation into a no-op.
 */
package kr.co.talvorix.arklibrary.webkit

import android.content.Context
import android.webkit.CookieManager
import android.webkit.WebView

open class CookieStore(context: Context) {

    private val attributeNames = listOf("Expires", "Max-Age", "Domain", "Path", "SameSite")
    private val flagNames = listOf("Secure", "HttpOnly")

    open val domain: String = ""
    open val url: String = ""

    enum class SameSite(val string: String) {
        STRICT("Strict"), LAX("Lax"), NONE("None") ;
    }

    /**
     * Evaluated once. If getInstance throws, a second attempt is made only when
     * WebViewErrorHandler reports that it handled the exception; otherwise null is cached.
     */
    private val cookieManager: CookieManager? by lazy {
        try {
            CookieManager.getInstance().apply { setAcceptCookie(true) }
        } catch (e: Exception) {
            if (!WebViewErrorHandler.handleWebViewException(context, e)) return@lazy null

            CookieManager.getInstance().apply { setAcceptCookie(true) }
        }
    }

    open fun getManager() = cookieManager

    fun getCookie(url: String): String? {
        return getManager()?.getCookie(url)
    }

    protected fun writeCookie(
        keyValuePair: String,
        isSecure: Boolean = false,
        isHttpOnly: Boolean = false,
        sameSiteOptions: SameSite? = null
    ) {
        if (keyValuePair.isBlank()) return
        val sb = StringBuilder(appendAttributes(keyValuePair))

        if (isSecure) sb.append("; Secure")
        if (isHttpOnly) sb.append("; HttpOnly")
        if (sameSiteOptions != null) {
            sb.append("; SameSite=${sameSiteOptions.string}")
        }

        val changedUrl = when (isSecure) {
            true -> "https://$url"
            else -> url
        }

        getManager()?.setCookie(changedUrl, sb.toString())
    }

    fun deleteCookie(key: String) {
        // Writes an empty quoted value with an Expires date already past, which removes the cookie
        // under cookie rules. Domain and Path are added as in any other write.
        writeCookie("$key=\'\'; Expires=Thu, 01 Jan 1970 00:00:00 GMT")
    }

    private fun appendAttributes(keyValuePair: String): String {
        return "$keyValuePair${defaultAttributes()}"
    }

    protected fun defaultAttributes(): String {
        return "; Domain=${domain}; Path=/"
    }

    fun acceptThirdPartyCookies(webView: WebView?) = this.apply {
        if (webView != null) {
            getManager()?.setAcceptThirdPartyCookies(
                webView, true
            )
        }
    }

    fun flush() {
        getManager()?.flush()
    }

}
