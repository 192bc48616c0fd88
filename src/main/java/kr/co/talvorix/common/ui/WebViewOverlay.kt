/*
 * Shows a web page in a dimmed popup over a fragment's screen and routes the links tapped inside
 * it. attach places the dim layer in a view root with a click listener that dismisses by default.
 * show builds a WebView, loads the URL and adds the view to the dim layer's ConstraintLayout,
 * while dismiss hides the dim and destroys the WebView. All dim-layer work goes to a
 * DimmableViewImpl, and the webView field is the state that dismiss, destroy and isVisible read.
 */
package kr.co.talvorix.common.ui

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.dimmer.DimmableView
import app.dimmer.DimmableViewImpl
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.arklibrary.util.extentions.dpToPxCeil
import kr.co.talvorix.arklibrary.util.extentions.getScreenHeight
import kr.co.talvorix.arklibrary.util.extentions.getScreenWidth
import kr.co.talvorix.arklibrary.webkit.ErrorAwareWebViewClient
import kr.co.talvorix.arklibrary.widget.configureWebSettings
import kr.co.talvorix.etc.extension.findGnbBottomNavigator
import kr.co.talvorix.etc.extension.findTalvoRixNavigator
import kr.co.talvorix.etc.extension.removeFromParent
import kr.co.talvorix.ui.web_view.etc.LoginRedirectHandler
import kr.co.talvorix.ui.web_view.etc.WebUrlNavigator

@StabilityInferred(parameters = 0)
class WebViewOverlay : WebOverlayMarker, DimmableView {
    var webView: WebView? = null

    /**
     * Owns the dim layer, and every DimmableView call and every show or hide call is passed to it.
     */
    private val animation = DimmableViewImpl()

    val webViewEvents: WebUrlNavigator = WebUrlNavigator()

    val linkHandler = LoginRedirectHandler()

    private fun onCloseClick(view: View) {
        dismiss()
    }

    fun attach(context: Context, viewRoot: ViewGroup) {
        // A click on the dim layer dismisses the overlay by default.
        attachWithClickListener(context, viewRoot, View.OnClickListener { view -> onCloseClick(view) })
    }

    fun attachWithClickListener(context: Context, viewRoot: ViewGroup, onClickListener: View.OnClickListener?) {
        attachDimmableView(context, viewRoot, onClickListener)
    }

    fun release() {
        animation.clear()
    }

    /**
     * Unlike dismiss, this destroys the WebView at once without animation and also clears the dim
     * layer through release.
     */
    fun destroy() {
        webView?.removeFromParent()
        webView?.destroy()
        webView = null

        release()
    }

    fun dismiss() {
        // When no WebView exists or it has no parent, there is nothing to hide, so repeated
        // dismiss calls do nothing.
        if (webView == null || webView?.parent == null) {
            return
        }

        // The WebView is removed and destroyed only inside the callback given to the dim layer's
        // hide.
        hideDimmableView(true) { _ ->
            webView?.removeFromParent()
            webView?.destroy()
            webView = null
        }
    }

    /**
     * 보이는지 여부
     */
    val isVisible: Boolean
        get() = webView?.visibility == View.VISIBLE

    fun showBackground(color: Int, useAnimation: Boolean, onDraw: (ConstraintLayout) -> Unit) {
        // The layout passed to onDraw is cast to ConstraintLayout, so any other ViewGroup type
        // would throw ClassCastException.
        animation.show(color, useAnimation) { onDraw(it as ConstraintLayout) }
    }

    fun show(fragment: Fragment, context: Context?, pageUrl: String?) {
        // A null or empty URL shows nothing and leaves any existing WebView in place.
        if (pageUrl.isNullOrEmpty()) {
            return
        }

        // With a null context webView becomes null, no page is loaded and nothing is shown.
        webView = context?.let { localContext ->
            WebView(localContext)
                .apply {
                    configureWebSettings(this)

                    webViewClient = object : ErrorAwareWebViewClient() {

                        override fun onRendererGone(view: WebView) {
                            // When the renderer process is gone, the view is cleared, paused,
                            // stopped, emptied and destroyed, in that order.
                            view.clearCache(false)
                            view.onPause()
                            view.stopLoading()
                            view.removeAllViews()
                            view.destroy()
                        }

                        override fun onCrash() {}

                        override fun onOom() {}

                        override fun handleUrlOverride(
                            view: WebView,
                            url: String?,
                            request: WebResourceRequest?
                        ): Boolean {
                            val uri = Uri.parse(url)

                            val scheme: String = uri.scheme ?: ""
                            val host: String = uri.host ?: ""

                            // A URL with scheme talvorix, host webview and query action=close
                            // dismisses the overlay; any other action under that scheme and host
                            // is consumed and does nothing.
                            if (scheme == "talvorix" && host == "webview") {
                                val action = uri.getQueryParameter("action") ?: ""

                                when (action) {
                                    "close" -> {
                                        dismiss()
                                    }

                                    else -> {}
                                }
                                return true
                            }

                            // Other URLs pass through a chain: WebUrlNavigator first, then
                            // LoginRedirectHandler. Only when both return false is the URL passed
                            // to goWeb on the fragment's navigator, and any result other than
                            // false counts as handled.
                            if (webViewEvents.navigateIfNeeded(url, pageUrl) == false) {
                                if (linkHandler.handleRequest(view, url, request) == false) {
                                    url?.let {
                                        fragment.findTalvoRixNavigator()?.goWeb(it)
                                    }
                                }
                            }

                            return true
                        }
                    }
                }
        }

        webView?.loadUrl(pageUrl)

        if (webView == null) {
            return
        }

        // The dim colour is black with alpha 0x99 (about 60% opacity), and it is shown with
        // animation.
        showBackground(
            Color.parseColor("#99000000"),
            true
        ) { layout ->
            val params = ConstraintLayout.LayoutParams(
                getScreenWidth() - 40.dpToPxCeil(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // The view is anchored to the parent's top, start and end, so it is centred
                // horizontally; its width is the screen width minus 40dp, which leaves 20dp on
                // each side.
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID

                topMargin = 100.dpToPx()
                // The match-constraint maximum height is the screen height minus 132dp; e.g. a
                // screen 800dp tall gives 668dp, and with the 100dp top margin 32dp remain below.
                matchConstraintMaxHeight = (getScreenHeight() - 132.dpToPx())
            }

            // The WebView is added only when the dim layer invokes this onDraw callback.
            layout.addView(webView, params)
        }

        // setAnimate(false) is called on the fragment's bottom navigator if one is found.
        fragment.findGnbBottomNavigator()?.setAnimate(false)
    }

    override fun hideDimmableView(
        useAnimation: Boolean,
        onDraw: ((View) -> Unit)?
    ) {
        animation.hideDimmableView(useAnimation, onDraw)
    }

    override fun attachDimmableView(
        context: Context,
        viewRoot: ViewGroup,
        onClickListener: View.OnClickListener?,
        onTouchListener: View.OnTouchListener?
    ) {
        animation.attachDimmableView(context, viewRoot, onClickListener, onTouchListener)
    }
}
