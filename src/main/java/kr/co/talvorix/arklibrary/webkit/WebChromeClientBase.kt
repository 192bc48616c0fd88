/*
 * Base WebChromeClient that opens JavaScript popups as new WebViews inside a container supplied by
 * a subclass. It tracks the popups in a shared list and tears each one down when the page closes
 * its window. It also shows JavaScript alert and confirm prompts as app dialogs. onCreateWindow
 * builds the popup, hands it to WebView through the transport message, then adds it through
 * addPopupWebView. Popups reuse this client and the supplied webViewClient, so nested popups take
 * the same path.
 */
package kr.co.talvorix.arklibrary.webkit

import android.os.Message
import android.view.ViewGroup
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import kr.co.talvorix.arklibrary.util.ActivityAlertDialogBuilder
import kr.co.talvorix.arklibrary.widget.configureWebSettings

abstract class WebChromeClientBase<T : WebView> : WebChromeClient() {

    abstract val containerView: ViewGroup
    abstract val popupWebViewBucket: MutableList<WebView>
    abstract val webViewClient: WebViewClient

    /**
     * Placement depends on the container class. A ConstraintLayout gets the popup's right edge
     * tied to the parent's left before the view is added; the other supported layouts get
     * MATCH_PARENT in both directions. Any other container throws before the popup enters the list
     * or the hook runs.
     */
    open fun addPopupWebView(popupWebView: WebView, containerView: ViewGroup, popupWebViewBucket: MutableList<WebView>) {
        when (containerView) {
            is ConstraintLayout -> {
                ConstraintSet().apply {
                    clone(containerView)
                    connect(popupWebView.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
                    applyTo(containerView)
                }
                containerView.addView(popupWebView)
                popupWebViewBucket.add(popupWebView)
            }
            is FrameLayout -> {
                containerView.addView(popupWebView, FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                ))
                popupWebViewBucket.add(popupWebView)
            }
            is LinearLayout -> {
                containerView.addView(popupWebView, LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                ))
                popupWebViewBucket.add(popupWebView)
            }
            is RelativeLayout -> {
                containerView.addView(popupWebView, RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                ))
                popupWebViewBucket.add(popupWebView)
            }
            else -> {
                throw IllegalArgumentException("ContainerView type is not supported. Provide the correct ContainerView or override [func addPopupWebView].")
            }
        }

        // The hook runs only after the popup has been placed and listed.
        onPopupWebViewAdded(popupWebView)
    }

    open fun onPopupWebViewAdded(webView: WebView) {
        // do nothing
    }

    /**
     * [containerView]에서 해당 [WebView]를 제거함.
     */
    override fun onCloseWindow(window: WebView) {
        super.onCloseWindow(window)

        // The popup is dropped from the list and the view hierarchy before destroy, since a
        // WebView should be detached before it is destroyed.
        popupWebViewBucket.remove(window)
        containerView.removeView(window)
        window.stopLoading()
        window.destroy()
    }

    /**
     * Popup WebView 생성 및 추가
     */
    override fun onCreateWindow(
        view: WebView,
        dialog: Boolean,
        userGesture: Boolean,
        resultMsg: Message
    ): Boolean {

        val newWebView = WebView(view.context).apply {
            configureWebSettings(this)
            webChromeClient = this@WebChromeClientBase
            webViewClient = this@WebChromeClientBase.webViewClient
        }

        (resultMsg.obj as WebView.WebViewTransport).webView = newWebView
        // The transport has to carry the new WebView before the message is sent. An unsupported
        // container then throws only after the popup has been handed over.
        resultMsg.sendToTarget()

        addPopupWebView(newWebView, containerView, popupWebViewBucket)

        return true
    }

    override fun onJsAlert(view: WebView, url: String?, message: String?, result: JsResult): Boolean {
        // A disabled WebView gets its alert cancelled with no UI. True is returned either way, so
        // WebView shows no default dialog.
        return if (view.isEnabled) {
            ActivityAlertDialogBuilder(view.context).apply {
                setMessage(message)

                setPositiveButton("확인") { _, _ ->
                    result.confirm()
                }
            }.show().run {
                setCanceledOnTouchOutside(false)
                // Outside taps cannot dismiss the alert, and any other dismissal, such as the back
                // key, still confirms it.
                setOnDismissListener { result.confirm() }
            }
            true
        } else {
            result.cancel()
            true
        }
    }

    override fun onJsConfirm(view: WebView, url: String?, message: String?, result: JsResult): Boolean {
        ActivityAlertDialogBuilder(view.context).apply {
            setMessage(message)

            setPositiveButton(android.R.string.ok) { _, _ -> result.confirm() }
            setNegativeButton(android.R.string.cancel) { _, _ -> result.cancel() }
        }.show().run {
            setCanceledOnTouchOutside(false)
            // Dismissing without a button, such as with the back key, reports cancel to the page.
            setOnDismissListener { result.cancel() }
        }

        return true
    }
}
