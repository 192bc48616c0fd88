/*
 * Base WebViewClient that records the current page and the last override URL for logs. It puts SSL
 * errors for listed hosts behind a user dialog and turns renderer loss into crash or OOM
 * callbacks. Only one SSL dialog is shown at a time, and hosts the user chose to continue on are
 * proceeded without asking again for as long as this client lives. oomCount counts renderer losses
 * not reported as crashes and resets whenever a page finishes.
 */
package kr.co.talvorix.arklibrary.webkit

import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import app.logging.AppLogger
import java.security.cert.CertificateException
import java.util.Locale
import kr.co.talvorix.arklibrary.util.ActivityAlertDialogBuilder
import kr.co.talvorix.arklibrary.util.extentions.findAppCompatActivity

abstract class ErrorAwareWebViewClient : WebViewClient() {

    /**
     * Set at each page start, and readable from outside the class.
     */
    var pageUrl = ""
        private set
    private var overrideUrl = ""
    private var oomCount = 0
    private var sslDialog: AlertDialog? = null
    private val pendingSslHandlers = mutableListOf<SslErrorHandler>()
    private val sslProceededHosts = mutableSetOf<String>()

    companion object {
        private val trustedHosts = listOf("shop.example")
    }

    private fun hostOf(url: String?): String? {
        return url?.let { Uri.parse(it).host }?.lowercase(Locale.ROOT)
    }

    /**
     * Matches a listed host exactly or as a subdomain. The required dot lets "m.a.b" match the
     * entry "a.b" but not "xa.b".
     */
    private fun isKnownHost(host: String?): Boolean {
        if (host.isNullOrEmpty()) return false
        return trustedHosts.any { host == it || host.endsWith(".$it") }
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
        // Remembered only for the renderer-loss log messages.
        overrideUrl = url.orEmpty()
        return handleUrlOverride(view, url, null)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
        overrideUrl = request?.url?.toString().orEmpty()
        return handleUrlOverride(view, request?.url?.toString(), request)
    }

    abstract fun handleUrlOverride(view: WebView, url: String?, request: WebResourceRequest?): Boolean
    abstract fun onRendererGone(view: WebView)
    abstract fun onCrash()
    abstract fun onOom()

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        oomCount = 0
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        pageUrl = url.orEmpty()
        super.onPageStarted(view, url, favicon)
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // SSL Error 발생 시 로깅
        AppLogger.let { logger ->
            logger.logThrowable(
                CertificateException(
                    error?.url ?: pageUrl
                )
            )
        }
        // Only listed hosts can be continued past. A null error or URL gives a null host and falls
        // through to cancel.
        val errorHost = hostOf(error?.url)
        if (errorHost != null && isKnownHost(errorHost)) {
            if (sslProceededHosts.contains(errorHost)) {
                handler?.proceed()
                return
            }
            val activity = view?.context?.findAppCompatActivity()
            // Without a live AppCompatActivity there is nowhere to show the dialog, so the load is
            // cancelled.
            if (activity == null || activity.isFinishing) {
                handler?.cancel()
                return
            }
            // Handlers that arrive while the dialog is open are queued instead of opening a second
            // dialog. They get the open dialog's answer even if their host differs, and only that
            // dialog's host is remembered.
            if (sslDialog?.isShowing == true) {
                handler?.let { pendingSslHandlers.add(it) }
                return
            }

            sslDialog = ActivityAlertDialogBuilder(activity)
                .setMessage("사이트 보안 인증서를 확인해 주세요.")
                .setCancelable(false)
                .setNegativeButton("뒤로") { _, _ ->
                    handler?.cancel()
                    // Choosing back cancels everything still pending and closes the hosting
                    // activity.
                    pendingSslHandlers.forEach { it.cancel() }
                    pendingSslHandlers.clear()
                    activity.finish()
                }
                .setPositiveButton("계속") { _, _ ->
                    sslProceededHosts.add(errorHost)
                    handler?.proceed()
                    pendingSslHandlers.forEach { it.proceed() }
                    pendingSslHandlers.clear()
                }
                .show()
        } else {
            handler?.cancel()
        }
    }

    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        // Example: with no crash flag, the first two losses go to onOom as oomCount moves 0, 1, 2.
        // A third loss before any page finishes sees oomCount 2 and goes to onCrash.
        val crashed = detail?.didCrash() == true || oomCount > 1
        when (crashed) {
            true -> {
                AppLogger.also {
                    it.debug("WebView RenderProcess Crashed. pageUrl: $pageUrl, overrideUrl: $overrideUrl")
                    it.logThrowable(RenderProcessGoneByCrashException(pageUrl, overrideUrl))
                }
            }
            false -> {
                AppLogger.also {
                    it.debug("WebView RenderProcess OOM. pageUrl: $pageUrl, overrideUrl: $overrideUrl")
                    it.logThrowable(RenderProcessGoneByOomException(pageUrl, overrideUrl))
                }
            }
        }

        view?.let { onRendererGone(it) }

        when (crashed) {
            true -> onCrash()
            false -> {
                // OOM 의 경우
                ++oomCount
                onOom()
            }
        }

        // Returning true tells WebView the app has handled the loss, so the app process is not
        // killed. The dead WebView then has to be dropped by onRendererGone.
        return true
    }


}
