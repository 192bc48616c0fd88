/*
 * A base fragment that shows one WebView inside a subclass-supplied container and keeps that
 * WebView alive when the fragment's view is recreated. onCreate makes the supervisor job and an
 * event-owner id, which is restored from saved state when there is one. onCreateView inflates the
 * data-binding layout, builds the WebView once with private WebViewClient and WebChromeClient
 * objects, and then calls setupOptions so the subclass can set the loading and offline views. The
 * clients forward page start, page finish, progress, popup close, file chooser and URL override to
 * abstract or open hooks; the WebViewClient also swaps in the offline view on a disconnected error
 * and discards the WebView on renderer loss or out-of-memory. onDestroyView cancels child
 * coroutines and unbinds, and onDestroy cancels the job and destroys the main and popup WebViews.
 */
package kr.co.talvorix.arklibrary.arch

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebChromeClient.FileChooserParams
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.core.view.children
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import java.util.UUID

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

import kr.co.talvorix.arklibrary.arch.event.EventOwner
import kr.co.talvorix.arklibrary.concurrent.ArkDispatchers
import kr.co.talvorix.arklibrary.webkit.ErrorAwareWebViewClient
import kr.co.talvorix.arklibrary.webkit.WebChromeClientBase
import kr.co.talvorix.arklibrary.widget.destroyWebView

/**
 * WebView Fragment
 *
 */
public abstract class ArkWebFragment<B : ViewDataBinding> : Fragment(), CoroutineScope, EventOwner {

    companion object {
        /**
         * Holds the Bundle key under which onSaveInstanceState stores the event handle and
         * onCreate reads it back.
         */
        object Keys {
            // saved instance state key of the event handle
            const val EVENT_HANDLE_KEY: String = "EVENT_HANDLE_KEY"
        }
    }

    /**
     * base job for root coroutine
     */
    protected lateinit var job: Job

    /**
     * Coroutines launched from this fragment run on ArkDispatchers.mainDispatcher as children of
     * job; because job is a SupervisorJob, one failing child does not cancel its siblings. Reading
     * this before onCreate throws, since job is lateinit.
     */
    override val coroutineContext: CoroutineContext
        get() = ArkDispatchers.mainDispatcher + job

    /**
     * WebView to show web page
     */
    public var webView: WebView? = null

    /**
     * WebView container
     */
    public abstract val webContainer: ViewGroup

    /**
     * Data Binding instance
     */
    protected lateinit var binding: B

    /**
     * layout resource id
     */
    @get:LayoutRes
    public abstract val layoutResId: Int

    /**
     * View to show when offline
     */
    protected var offlineView: View? = null

    /**
     * Logic for creating WebView instance
     */
    protected open fun createWebView(): WebView {
        // Uses requireContext, so it must only be called while the fragment is attached;
        // MATCH_PARENT makes the WebView fill webContainer.
        return WebView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    /**
     * Configure the created WebView
     */
    protected abstract fun configureWebView(webView: WebView)

    /**
     * Fragment initializer
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // job
        job = SupervisorJob()

        // event handle
        if (savedInstanceState == null) {
            // A fresh random UUID gives each newly created fragment its own owner id for the event
            // bus.
            eventHandle = UUID.randomUUID().toString()
        } else {
            // On recreation the saved handle is reused so the owner id stays the same; a missing
            // or empty value is ignored and eventHandle keeps its field initializer.
            val restoreEventHandle = savedInstanceState.getString(Keys.EVENT_HANDLE_KEY, "")
            if (restoreEventHandle.isNotEmpty()) {
                eventHandle = restoreEventHandle
            }
        }
    }

    /**
     * Binding instance creator
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToParent is false because the Fragment framework adds the returned root view to
        // the container itself.
        this.binding = DataBindingUtil.inflate(inflater, layoutResId, container, false)

        // Ties binding observers to the view lifecycle rather than the fragment's, so they stop at
        // onDestroyView.
        this.binding.lifecycleOwner = this.viewLifecycleOwner

        // Try to create web view when the web view instance has not created.
        if (webView == null) {
            // webView is cleared only in onDestroy, onOom or onRendererGone, so a view recreated after
            // onDestroyView reuses the same WebView and its loaded page.
            webView = createWebView().apply {
                // Both clients are this fragment's private objects below; configureWebView runs
                // after they are set, so a subclass sees them already installed.
                webViewClient = this@ArkWebFragment.webViewClient
                webChromeClient = this@ArkWebFragment.webChromeClient

                configureWebView(this)
            }
        }

        // Try to add the existing web view to the container view
        webView?.let {
            (it.parent as? ViewGroup)?.removeView(it)

            // destroy all of previous web views
            webContainer.children
                .mapNotNull {
                    (it as? WebView)
                }
                .forEach { each ->
                    each.stopLoading()
                    // Any other WebView still in the container is stopped and destroyed before the
                    // container is cleared; the current webView was detached from its parent just
                    // above, so it is not among them.
                    each.destroy()
                }

            // Try to remove all web views from the web view container
            webContainer.removeAllViews()

            // Add new web view to the web view container
            webContainer.addView(it)
        }

        // configure options
        setupOptions()

        // Runs on every view creation; with isDarkStatusBar false, isAppearanceLightStatusBars
        // becomes true, which gives dark status-bar icons for a light background.
        updateStatusBarAppearance()
        return binding.root
    }

    /**
     * Subclasses override this to true when the status bar sits on a dark background.
     */
    protected open val isDarkStatusBar: Boolean = false

    private fun updateStatusBarAppearance() {
        // Does nothing while the fragment has no activity.
        activity?.let { activity ->
            WindowInsetsControllerCompat(activity.window, activity.window.decorView)
                .isAppearanceLightStatusBars = !isDarkStatusBar
        }
    }

    /**
     * Reload page
     */
    protected abstract fun reloadPage()

    /**
     * Set by onReceivedError on a disconnected error and cleared in each onPageStarted;
     * onPageFinished detaches the offline view and resumes the WebView only while this is false.
     */
    private var offline = false

    protected abstract fun onPageLoaded(view: WebView?, url: String?)
    protected abstract fun onPageLoadStarted(view: WebView?, url: String?, favicon: Bitmap?)
    /**
     * Called from the chrome client's onProgressChanged with the WebView's load progress, from 0
     * to 100.
     */
    public open fun onProgressUpdated(view: WebView, newProgress: Int) {}

    /**
     * Holds the pending file chooser callback; onShowFileChooser completes any earlier one with
     * null before it stores the new one.
     */
    protected var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Handed to WebChromeClientBase as popupWebViewBucket; onDestroy destroys every entry and then
     * empties the list.
     */
    protected val popupWebViews: MutableList<WebView> = mutableListOf()

    public open fun onPopupClosed(window: WebView) {}

    /**
     * Hands the base class this fragment's container, popup list and WebViewClient through the
     * overridden properties, and adds hooks for progress, popup close, console filtering and file
     * choosing.
     */
    private val webChromeClient: WebChromeClient = object : WebChromeClientBase<WebView>() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)

            this@ArkWebFragment.onProgressUpdated(view, newProgress)
        }

        override val containerView: ViewGroup
            get() = this@ArkWebFragment.webContainer

        override val popupWebViewBucket: MutableList<WebView>
            get() = this@ArkWebFragment.popupWebViews

        override fun onCloseWindow(window: WebView) {
            super.onCloseWindow(window)
            this@ArkWebFragment.onPopupClosed(window)
        }

        override val webViewClient: WebViewClient
            get() = this@ArkWebFragment.webViewClient

        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            val message = consoleMessage?.message() ?: ""
            val sourceId = consoleMessage?.sourceId() ?: ""

            // Returning true marks the message as handled, so the base class never sees it.
            if (
                message.contains("Scripts may close")
                && sourceId.endsWith("success")
            ) {
                // swallow "Scripts may close" messages from sources ending with "success"
                return true
            }

            return super.onConsoleMessage(consoleMessage)
        }

        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams,
        ): Boolean {
            // Only one chooser callback may be pending; the old one receives null, which reports
            // the earlier selection as cancelled.
            if (this@ArkWebFragment.filePathCallback != null) {
                this@ArkWebFragment.filePathCallback?.onReceiveValue(null)
                this@ArkWebFragment.filePathCallback = null
            }

            this@ArkWebFragment.filePathCallback = filePathCallback

            this@ArkWebFragment.openFileChooser(webView, filePathCallback, fileChooserParams)

            // Returning true tells the WebView that the app will call filePathCallback itself,
            // through openFileChooser.
            return true
        }
    }

    protected abstract fun openFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams,
    )

    /**
     * Sends URL overrides to handleOverrideUrl and drives the loading view, the offline state and
     * WebView recovery.
     */
    private val webViewClient: ErrorAwareWebViewClient = object : ErrorAwareWebViewClient() {
        override fun handleUrlOverride(
            view: WebView,
            url: String?,
            request: WebResourceRequest?,
        ): Boolean =
            this@ArkWebFragment.handleOverrideUrl(view, url, request)

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)

            // The loading view is visible from page start until onPageFinished hides it.
            loadingView?.visibility = View.VISIBLE

            offline = false

            this@ArkWebFragment.onPageLoadStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)

            // The subclass hook runs before the offline view is detached, so it sees the page
            // while the offline view may still be in place.
            loadingView?.visibility = View.GONE

            this@ArkWebFragment.onPageLoaded(view, url)

            if (!offline) {
                // disconnect offline view from container
                (offlineView?.parent as? ViewGroup)?.removeView(offlineView)

                // resume web view if it was paused
                webView?.onResume()
            }
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            if (view == null || request == null || error == null) {
                super.onReceivedError(view, request, error)
                return
            }

            // Only an errorCode of -2 whose description contains ERR_INTERNET_DISCONNECTED counts
            // as offline; any other error with non-null arguments is dropped without calling the
            // base class.
            if (error.errorCode == -2 && error.description.contains("ERR_INTERNET_DISCONNECTED")) {
                offline = true

                // With no offlineView set, offline is still marked true, but nothing is shown and
                // the WebView is not paused.
                offlineView?.let {
                    // The offline view is placed inside the WebView itself, replacing its child
                    // views, so it covers the page.
                    view.removeAllViews()
                    view.addView(offlineView)

                    // addView has already given the view layout params, so they can be widened
                    // here to fill the WebView.
                    it.layoutParams = it.layoutParams.apply {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        height = ViewGroup.LayoutParams.MATCH_PARENT
                    }

                    // pause web view
                    webView?.onPause()
                }
            }
        }

        // The dead WebView is torn down completely; the field is cleared only when it is the main
        // WebView, so a later onCreateView builds a new one.
        override fun onRendererGone(webView: WebView) {
            webView.apply {
                clearCache(false)
                loadUrl("about:blank")
                onPause()
                stopLoading()
                removeAllViews()
                (parent as? ViewGroup)?.removeView(this)
                destroy()
            }

            if (this@ArkWebFragment.webView === webView) {
                this@ArkWebFragment.webView = null
            }
        }

        override fun onCrash() {
            // Recovery from a crash is left entirely to the subclass.
            reloadPage()
        }

        // Unlike onRendererGone, this only removes and destroys the main WebView; reloadPage is
        // still called when webView was already null.
        override fun onOom() {
            // destroy current web view
            webView?.let {
                webContainer.removeView(it)

                it.destroy()

                webView = null
            }

            // reset current web view
            reloadPage()
        }
    }

    protected abstract fun handleOverrideUrl(
        view: WebView,
        url: String?,
        request: WebResourceRequest?,
    ): Boolean

    // Event handle for event bus
    private var eventHandle: String = ""
    /**
     * Gives EventOwner an id that survives recreation through the saved instance state.
     */
    override fun getOwnerId(): String = eventHandle

    /**
     * Back press handler registration
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // register back callback to my custom callback
        run {
            // With no handler, no callback is registered and back presses keep their default
            // behavior.
            backPressHandler ?: return@run

            // Registered with viewLifecycleOwner so it is removed with the view and added again on
            // each view creation; because it is always enabled, it takes every back press while
            // the view exists.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // The handler is read again at press time, so it may differ from the one
                        // checked at registration.
                        backPressHandler?.invoke()
                    }
                }
            )
        }
    }

    public abstract val backPressHandler: (() -> Unit)?

    /**
     * Fragment destroyer
     */
    override fun onDestroy() {
        // job.cancel ends this scope for good; only a later onCreate creates a new job.
        super.onDestroy()

        // cleanup job
        job.cancel()

        // destroy web view
        webView?.apply {
            // destroyWebView comes from the widget package; the field is cleared afterwards
            // whether or not it was set.
            destroyWebView(this)
        }
        webView = null

        // Popups are destroyed only here, not in onDestroyView, so they outlive view recreation
        // along with the main WebView.
        popupWebViews.forEach { destroyWebView(it) }
        popupWebViews.clear()
    }

    /**
     * View destroyer
     */
    override fun onDestroyView() {
        super.onDestroyView()

        // cancelChildren stops coroutines tied to the view but keeps job active, so new coroutines
        // can run when a new view is created.
        job.cancelChildren()

        // The loading view belongs to the binding's views and is released with them; offlineView
        // is not cleared here.
        loadingView = null

        // After unbind, binding still points at the old views until onCreateView inflates a new
        // one.
        binding.unbind()
    }

    // loading view
    protected var loadingView: View? = null

    /**
     * true until the fragment has been resumed for the first time
     */
    protected var firstResume: Boolean = true
        /**
         * Only onResume changes it, and only to false.
         */
        private set

    /**
     * resume lifecycle function
     */
    override fun onResume() {
        super.onResume()

        // Set after super.onResume, so code running during the first resume still sees true.
        firstResume = false
    }

    /**
     * save instance state
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the event handle so onCreate can restore the same owner id after recreation.
        super.onSaveInstanceState(outState)

        // event handle
        outState.putString(Keys.EVENT_HANDLE_KEY, eventHandle)
    }

    /**
     * DataBinding options builder
     */
    protected inner class OptionsBuilder {

        /**
         * configure binding
         */
        fun configureBinding(build: B.() -> Unit) {
            // Runs the block with the current binding as receiver, so it is valid only after
            // onCreateView has set binding.
            binding.build()
        }

        /**
         * configure offline view for network error
         */
        fun configureOfflineView(build: B.() -> View) {
            // The returned view becomes offlineView, which is shown inside the WebView on a
            // disconnected error.
            offlineView = binding.build()
        }

        /**
         * configure loading view
         */
        fun configureLoadingView(build: B.() -> View) {
            // The returned view becomes loadingView, which is visible from page start to page
            // finish.
            loadingView = binding.build()
        }
    }

    /**
     * Create options
     */
    protected fun createOptions(buildOptions: OptionsBuilder.() -> Unit): OptionsBuilder {
        // The builder's methods write straight into the fragment's fields, so the returned builder
        // holds no state of its own.
        val optionBuilder: OptionsBuilder = OptionsBuilder()

        optionBuilder.buildOptions()

        return optionBuilder
    }

    /**
     * Setup Options
     */
    protected abstract fun setupOptions(): OptionsBuilder
}
