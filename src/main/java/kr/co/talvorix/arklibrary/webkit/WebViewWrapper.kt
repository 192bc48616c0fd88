/*
 * Ties a WebView to a lifecycle. On each start it takes a fresh WebView from the provider, adds it
 * to a weakly held container and reloads the last real URL. On each stop it detaches and destroys
 * that WebView. Calling loadUrl before a start only records the URL.
 */
package kr.co.talvorix.arklibrary.webkit

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import java.lang.ref.WeakReference

class WebViewWrapper(parentLifecycle: Lifecycle, private val webViewFactory: WebViewProvider, container: ViewGroup) : LifecycleObserver {

    private var webView: WebView? = null
    private var container: WeakReference<ViewGroup?>? = WeakReference(container)
    private var currentUrl: String? = null
    private var minHeight: Int = 0

    companion object {}

    init {
        parentLifecycle.addObserver(this)
    }

    fun loadUrl(url: String?) {
        if (!url.isNullOrBlank() && url != "about:blank") {
            currentUrl = url
        }

        url?.let { webView?.loadUrl(it) }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    @SuppressLint("SetJavaScriptEnabled")
    fun startWebView() {
        webView = webViewFactory.getWebView()?.also {
            it.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            container?.get()?.addView(it)

            loadUrl(currentUrl)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun stopWebView() {
        webView?.run web@{
            container?.get()?.run {
                // Keeps the container at least as tall as the WebView was before all of its
                // children are removed. Example: measured 800 with a minimum of 500 raises the
                // minimum to 800.
                minimumHeight = if (this@web.measuredHeight > minimumHeight) this@web.measuredHeight else minimumHeight
                removeAllViews()
                minHeight = minimumHeight
            }

            // These calls act on the WebView itself, not on the wrapper. clearCache(false) leaves
            // disk files in place.
            clearCache(false)
            loadUrl("about:blank")
            onPause()
            stopLoading()

            removeAllViews()
            destroy()
        }

        webView = null
    }
}
