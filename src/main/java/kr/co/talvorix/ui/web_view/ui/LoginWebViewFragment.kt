/*
 * Shows a login web page in a WebView and sends a login result back to the screens behind it.
 * onCreate reads the target URL and sets the credential cookies. The binding's configure block
 * builds the WebView, or re-attaches the one kept from an earlier view, and wires
 * LoginWebViewClient to it. That client passes each URL through a fixed chain: intent schemes,
 * then app-scheme login and logout actions, then the custom-scheme and intent handlers, and last
 * the navigation handler. A successful login writes LOGIN_RESULT into the saved state of earlier
 * back stack entries, where the companion's launch picks it up. Popup WebViews are shared with the
 * chrome client through backStackWebViews, which handleBackPress works through before the main
 * page.
 */
package kr.co.talvorix.ui.web_view.ui

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.facebook.appevents.AppEventsLogger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import login.LoginFlowType
import route.navigateAfterLogin
import kr.co.talvorix.MainApplication
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.data.ErrorModuleData
import kr.co.talvorix.arklibrary.arch.data.ErrorType
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.arklibrary.util.ActivityAlertDialogBuilder
import kr.co.talvorix.arklibrary.util.extentions.hideKeyboard
import kr.co.talvorix.arklibrary.webkit.ErrorAwareWebViewClient
import kr.co.talvorix.arklibrary.webkit.WebChromeClientBase
import kr.co.talvorix.arklibrary.widget.configureWebSettings
import kr.co.talvorix.arklibrary.widget.destroyWebView
import kr.co.talvorix.common.tracking.TrackingManager
import kr.co.talvorix.common.tracking.firebase.EventBundles
import kr.co.talvorix.common.tracking.trackViewClick
import kr.co.talvorix.common.ui.gnb.GnbHeaderView
import kr.co.talvorix.common.ui.gnb.HeaderNavigationView
import kr.co.talvorix.common.ui.gnb.HeaderType
import kr.co.talvorix.common.web.AppCookieManager
import kr.co.talvorix.common.web.WebBridge
import kr.co.talvorix.databinding.InfoRowBinding
import kr.co.talvorix.databinding.SwipeRefreshBinding
import kr.co.talvorix.etc.extension.isKakaoLoginUrl
import kr.co.talvorix.etc.extension.findTalvoRixNavigator
import kr.co.talvorix.etc.extension.hostAndPath
import kr.co.talvorix.etc.extension.observeSavedState
import kr.co.talvorix.etc.extension.popBackStackFragment
import kr.co.talvorix.etc.extension.addBackPressedAction
import kr.co.talvorix.etc.extension.removeFromParent
import kr.co.talvorix.ui.module.error_module.ErrorViewHolder
import kr.co.talvorix.ui.web_view.etc.CustomSchemeWebViewClient
import kr.co.talvorix.ui.web_view.etc.IntentSchemeHandler
import kr.co.talvorix.ui.web_view.etc.IntentUrlHandler
import kr.co.talvorix.ui.web_view.etc.IspPaymentUrlHandler
import kr.co.talvorix.ui.web_view.etc.TalvorixSchemeUrlHandler
import kr.co.talvorix.ui.web_view.etc.NavigationUrlHandler
import kr.co.talvorix.ui.web_view.etc.TalvorixSchemeUrlHandler.UrlAction.LoginAction
import kr.co.talvorix.ui.web_view.etc.TalvorixSchemeUrlHandler.UrlAction.LogoutAction
import kr.co.talvorix.ui.web_view.etc.TalvorixSchemeUrlHandler.UrlAction.NotHandledAction

@AndroidEntryPoint
class LoginWebViewFragment :
    LoginWebViewFragmentBase<WebViewModel, SwipeRefreshBinding>(),
    HeaderNavigationView by GnbHeaderView() {
    /**
     * Hilt injects this field. onCreate uses it to set credential cookies, the chrome setup uses
     * it to allow third-party cookies, and onPageFinished uses it to flush cookies.
     */
    @Inject
    lateinit var cookieManager: AppCookieManager

    override val viewModel: WebViewModel by viewModels()

    /**
     * Created once per fragment instance. It outlives onDestroyView and is only destroyed in
     * onDestroy, so setupWebView moves this same instance into each new container.
     */
    private var webView: WebView? = null
    private var errorView: View? = null
    /**
     * Set by the offline branch of onReceivedError and cleared by the next onPageStarted. While it
     * is true, onPageFinished leaves the error view in place.
     */
    private var showingError = false

    /**
     * Keeps its initial value unless the LOGIN_EXT_URL argument is present and non-empty. onCrash
     * reloads it.
     */
    private var loginUrl = ""
    /**
     * Handed to the chrome client as its popup bucket. handleBackPress goes back in the last entry
     * or closes it, and onDestroy destroys every entry.
     */
    private var backStackWebViews = mutableListOf<WebView>()

    private val customSchemeClient = CustomSchemeWebViewClient(this)
    private val intentUrlHandler = IntentUrlHandler()
    private val ispPaymentUrlHandler = IspPaymentUrlHandler()
    private val talvorixSchemeUrlHandler = TalvorixSchemeUrlHandler()
    private val navigationUrlHandler = NavigationUrlHandler()

    private val webViewClient = LoginWebViewClient()

    /**
     * When true, a successful login pops with a null URL and opens the redirect URL through the
     * navigator. When false, the redirect URL is passed to the opening screen in LOGIN_RESULT.
     */
    private var redirectToNewPage = false
    private var fullScreen = false

    override val layoutId = R.layout.fragment_login_web_view

    private val swipeBinding: SwipeRefreshBinding get() = binding as SwipeRefreshBinding

    override val shouldObserveList: Boolean get() = fullScreen

    /**
     * The configure block builds or re-attaches the WebView, turns off pull-to-refresh, attaches
     * the simple header and wires its back icon.
     */
    override fun createBindingOptions(): BindingBuilder =
        buildBindingOptions {
            configure {
                // WebView 설정
                setupWebView()

                swipeBinding.refreshLayout.isEnabled = false

                // GNB 헤더 설정
                attachHeaderNavigationView(HeaderType.SIMPLE_HEADER, findTalvoRixNavigator()) { swipeBinding.toolbar.root }

                // The back icon logs the header click event, then runs the same back logic as the
                // system back button.
                swipeBinding.toolbar.image.trackViewClick {
                    configureFirebase { EventBundles.HeaderEvents.clickBack() }
                    setClickListenerWithVibration { handleBackPress() }
                }
            }
        }

    override fun createAdapter(): PagingAdapter =
        PagingAdapter(ViewHolderFactory())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // URL 설정
        arguments?.getString("LOGIN_EXT_URL")?.let {
            if (it.isNotEmpty()) {
                loginUrl = it
                redirectToNewPage = Uri.parse(it).getBooleanQueryParameter("redirectToNewPage", redirectToNewPage)
            }
        }

        // 쿠키 설정
        cookieManager.setCredentialCookies(credential = MainApplication.getInstance().authSessionHelper.getCredential())
    }

    /**
     * Handler state is cleared first. Both JavaScript interfaces are removed before the main
     * WebView is destroyed, and then every popup WebView is destroyed and the list emptied.
     */
    override fun onDestroy() {
        super.onDestroy()

        customSchemeClient.reset()
        ispPaymentUrlHandler.clearContext()

        webView?.removeJavascriptInterface("talvorixAppJSI")
        webView?.removeJavascriptInterface(WebBridge.fbmqPrefix)
        destroyWebView(webView)
        webView = null

        backStackWebViews.forEach { destroyWebView(it) }
        backStackWebViews.clear()
    }

    /**
     * Releases the header views attached through the GnbHeaderView delegate. The WebView itself
     * survives until onDestroy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // GNB 리소스 정리
        clearViews()
    }

    override fun onPause() {
        super.onPause()

        // Hides the soft keyboard whenever the fragment pauses, so it does not stay open over the
        // next screen.
        hideKeyboard(binding.root)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        addBackPressedAction {
            handleBackPress()
        }

        // Each title emitted by the custom-scheme client makes the header visible and sets it as
        // the subtitle; a null title becomes empty text.
        customSchemeClient.title.observe(viewLifecycleOwner) { title ->
            // GNB 헤더 설정
            setHeaderVisibility(true)
            setSubtitleText { title.orEmpty() }
        }

        // 네트워크 오류 화면 생성 및 설정
        ErrorViewHolder(InfoRowBinding.inflate(LayoutInflater.from(requireContext()))).apply {
            bindItem(
                ErrorModuleData(
                    type = ErrorType.NETWORK,
                    imageUrl = "",
                    title = "인터넷에 연결할 수 없습니다.",
                    description = "인터넷에 연결되었는지 확인 후\n다시 시도해 주세요.",
                ),
            )
            setRetryCallback {
                webView?.reload()
                this@LoginWebViewFragment.swipeBinding.loadingImage.visibility = View.VISIBLE
            }
            errorView = itemView
        }
    }

    private fun setupWebView() {
        // A WebView is only created when none exists and the fragment is attached to a context.
        // Later calls go straight to the re-attach step below.
        if (webView == null && context != null) {
            webView =
                WebView(requireContext()).apply {
                    configureWebSettings(this)

                    // The bridge's request callback loads the requested URL inside launch, using
                    // the webView field as it stands when the coroutine runs.
                    addJavascriptInterface(
                        WebBridge(fragment = this@LoginWebViewFragment, requestBlock = { url ->
                            launch {
                                webView?.loadUrl(url)
                            }
                        }),
                        "talvorixAppJSI"
                    )

                    AppEventsLogger.augmentWebView(this, MainApplication.getInstance())

                    webViewClient = this@LoginWebViewFragment.webViewClient
                    webChromeClient =
                        object : WebChromeClientBase<WebView>() {
                            override val containerView: ViewGroup get() = swipeBinding.container

                            // The chrome client shares the same list that handleBackPress and
                            // onDestroy use.
                            override val popupWebViewBucket: MutableList<WebView> get() = backStackWebViews

                            override val webViewClient: android.webkit.WebViewClient get() = this@LoginWebViewFragment.webViewClient
                        }

                    cookieManager.acceptThirdPartyCookies(this)

                    layoutParams =
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                        )

                    loadUrl(loginUrl)
                }
        }

        // The main WebView is detached from its old parent first, so the loop below cannot destroy
        // it. Any other WebView left in the container is stopped and destroyed, and the main one
        // becomes the container's only child.
        webView?.let {
            it.removeFromParent()
            swipeBinding.container.children.forEach {
                if (it is WebView) {
                    it.stopLoading()
                    it.destroy()
                }
            }
            swipeBinding.container.removeAllViews()
            swipeBinding.container.addView(it)
        }
    }

    private inner class LoginWebViewClient : ErrorAwareWebViewClient() {
        override fun handleUrlOverride(
            view: WebView,
            url: String?,
            request: WebResourceRequest?,
        ): Boolean {
            // A null URL returns false, so the WebView loads it normally.
            url ?: return false
            // Intent-scheme URLs are checked first. They can start an activity through
            // loginResultLauncher, whose result is handled in onLoginResult.
            if (IntentSchemeHandler.handleIntentUrl(
                    view,
                    url,
                    request,
                    swipeBinding.loadingImage,
                    loginResultLauncher,
                )
            ) {
                return true
            }

            // Login and logout actions return true at once, so the WebView never loads those URLs.
            // The login work finishes afterwards in a coroutine.
            val action = talvorixSchemeUrlHandler.resolveAction(view, url, request)
            when (action) {
                is LoginAction -> {
                    launch {
                        talvorixSchemeUrlHandler.completeLogin(action)

                        // In both branches LoginResult carries LOGIN_SUCCESS; only the place that
                        // receives redirectUrl differs.
                        if (redirectToNewPage) {
                            popBackStackWithLoginResult(LoginFlowType.LOGIN_SUCCESS, null)
                            findTalvoRixNavigator()?.goWeb(action.redirectUrl)
                        } else {
                            popBackStackWithLoginResult(LoginFlowType.LOGIN_SUCCESS, action.redirectUrl)
                        }
                    }
                    return true
                }

                is LogoutAction -> {
                    // Logs out through the auth session helper, then pops this fragment from its
                    // completion callback.
                    MainApplication.getInstance().authSessionHelper.launchLogout(this@LoginWebViewFragment, false) { _, _ ->
                        popBackStackFragment()
                    }
                    return true
                }

                is NotHandledAction -> {
                    // 아래 처리로 진행
                }
            }

            // If the custom-scheme or intent handler takes the URL, the loading image is hidden
            // and the load is cancelled. Otherwise the navigation handler's return value decides
            // whether the WebView loads the URL.
            return if (customSchemeClient.handleRequest(view, url, request) ||
                intentUrlHandler.handleRequest(view, url, request)
            ) {
                swipeBinding.loadingImage.visibility = View.GONE
                true
            } else {
                navigationUrlHandler.handleRequest(view, url, request)
            }
        }

        override fun onPageStarted(
            view: WebView?,
            url: String?,
            favicon: Bitmap?,
        ) {
            super.onPageStarted(view, url, favicon)

            TrackingManager.logScreen(
                LoginWebViewClient::class,
                bundleOf(
                    "branch" to url,
                    "url" to Uri.parse(url).hostAndPath,
                    "page_title" to view?.title,
                    "full_url" to url,
                ),
            )

            // Clears the error flag at each new load, so a successful reload lets onPageFinished
            // remove the error view.
            showingError = false
        }

        override fun onPageFinished(
            view: WebView?,
            url: String?,
        ) {
            super.onPageFinished(view, url)
            // Writes cookies to storage after each page, so session cookies set by the login page
            // are kept.
            cookieManager.flush()

            swipeBinding.loadingImage.visibility = View.GONE
            // Only after a load without errors: the error view is detached and the WebView is
            // resumed, since the offline branch paused it.
            if (!showingError) {
                errorView?.let {
                    val parent = it.parent as? ViewGroup
                    if (parent != null) {
                        parent.removeView(it)
                    }
                }
                webView?.onResume()
            }
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?,
        ) {
            // The error view is only shown when host lookup fails with ERR_INTERNET_DISCONNECTED.
            // Other errors that arrive with all three arguments are not passed to super; only
            // calls with a null argument reach it.
            if (view != null && request != null && error != null) {
                if (error.errorCode == ERROR_HOST_LOOKUP &&
                    error.description.contains("ERR_INTERNET_DISCONNECTED")
                ) {
                    showingError = true
                    errorView?.let {
                        view.run {
                            // The error view replaces the WebView's child views and fills it, and
                            // the main WebView is paused until onPageFinished runs after a
                            // successful load.
                            removeAllViews()
                            addView(it)
                        }
                        it.updateLayoutParams<ViewGroup.LayoutParams> {
                            width = ViewGroup.LayoutParams.MATCH_PARENT
                            height = ViewGroup.LayoutParams.MATCH_PARENT
                        }
                        webView?.onPause()
                    }
                }
            } else {
                super.onReceivedError(view, request, error)
            }
        }

        override fun onOom() {
        }

        /**
         * Empties the dead view and destroys it. The webView field is not cleared here.
         */
        override fun onRendererGone(view: WebView) {
            view.apply {
                clearCache(false)
                loadUrl("about:blank")
                onPause()
                stopLoading()
                removeAllViews()
                destroy()
            }
        }

        /**
         * Restarts the login flow by loading loginUrl again in the main WebView.
         */
        override fun onCrash() {
            webView?.loadUrl(loginUrl)
        }
    }

    fun popBackStackWithLoginResult(
        loginCode: LoginFlowType,
        returnUrl: String?,
    ) {
        // This must run before popBackStack, while currentBackStackEntry is still this login
        // entry, so the filter can exclude it.
        val controller = findNavController()
        // Snackbar undo entries and this login entry, which is popped below, are filtered out so they
        // never receive LOGIN_RESULT. After reversing, index 0 is the screen that opened the login
        // and is the only entry given returnUrl. Every other entry gets the same LoginResult with a
        // null URL, so only one observer can navigate to it.
        val backQueue = controller.currentBackStack.value.filterNot {
            it.destination.id == R.id.snakbar_undo_button || it == controller.currentBackStackEntry
        }
        // Example: the stack [Home, Product, Login] filters to [Home, Product] and reverses to
        // [Product, Home]. Product gets (code, url) and Home gets (code, null).
        backQueue.reversed().forEachIndexed { i, it ->
            it.savedStateHandle["LOGIN_RESULT"] =
                if (i == 0) Pair(loginCode, returnUrl) else Pair(loginCode, null)
        }

        controller.popBackStack()
    }

    /**
     * 현재 WebView의 URL이 카카오 로그인 URL인지 확인하여 뒤로가기 가능 여부를 판단
     * @return 카카오 로그인 URL이면 true, 아니면 false
     */
    private fun hasBackHistory(): Boolean = webViewClient.pageUrl.isKakaoLoginUrl()

    /**
     * 뒤로가기 처리
     */
    private fun handleBackPress() {
        // Popups are handled first. The last popup goes back if it can; otherwise it is removed,
        // dropped from the list and destroyed. Next the main WebView goes back, except on a Kakao
        // login URL. In every other case the fragment is popped.
        if (swipeBinding.container.childCount > 1 && backStackWebViews.size > 0) {
            backStackWebViews.last().let { webView ->
                if (webView.canGoBack()) {
                    webView.goBack()
                } else {
                    swipeBinding.container.removeView(webView)
                    backStackWebViews.remove(webView)
                    destroyWebView(webView)
                }
            }
        } else if (webView?.canGoBack() == true && !hasBackHistory()) {
            webView?.goBack()
        } else {
            popBackStackFragment()
        }
    }

    /**
     * Returns null before setupWebView has run or after onDestroy.
     */
    fun getWebView() = webView

    companion object {
        /**
         * Observes LOGIN_RESULT on the caller's back stack entry. Values that are not a Pair are
         * ignored. When handleUrl is true and the result is LOGIN_SUCCESS, navigateAfterLogin runs
         * before onLogin; onLogin is called for every result. The caller must have a view, because
         * viewLifecycleOwner is read here.
         */
        fun launch(
            fragment: Fragment,
            handleUrl: Boolean = true,
            onLogin: (LoginFlowType, String?) -> Unit,
        ) {
            fragment.findNavController().observeSavedState(
                fragment.viewLifecycleOwner,
                "LOGIN_RESULT",
            ) { result ->
                @Suppress("UNCHECKED_CAST")
                val it = result as? Pair<LoginFlowType, String?> ?: return@observeSavedState
                it.first.let { loginResult ->
                    if (handleUrl && loginResult == LoginFlowType.LOGIN_SUCCESS) {
                        navigateAfterLogin(fragment, loginResult, it.second)
                    }
                    onLogin.invoke(loginResult, it.second)
                }
            }
        }

        /**
         * Acts only when the returned extras report the Kakao error type "NotSupportError". The
         * dialog's OK button opens the Kakao app if the package manager finds its launch intent.
         * Every way of dismissing the dialog, cancel included, moves the main WebView back one
         * page.
         */
        private fun onLoginResult(
            fragment: LoginWebViewFragment,
            result: ActivityResult,
        ) {
            result.data?.extras?.getString("com.kakao.sdk.talk.error.type")?.let {
                if (it == "NotSupportError") {
                    ActivityAlertDialogBuilder(fragment.requireContext())
                        .setMessage(R.string.ids_need_kakaotalk_login)
                        .setCancelable(true)
                        .setPositiveButton(R.string.ok) { iface, i ->
                            fragment.context?.packageManager?.getLaunchIntentForPackage("com.kakao.talk")?.let { launchIntent ->
                                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                fragment.startActivity(launchIntent)
                            }
                            iface.dismiss()
                        }.setNegativeButton(R.string.cancel) { iface, i ->
                            iface.dismiss()
                        }.setOnDismissListener {
                            fragment.webView?.goBack()
                        }.show()
                }
            }
        }
    }

    /**
     * Registered as a property initializer, so the launcher exists when the fragment is
     * constructed, as registerForActivityResult requires. It is passed to IntentSchemeHandler in
     * handleUrlOverride.
     */
    private val loginResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onLoginResult(this@LoginWebViewFragment, result)
        }
}
