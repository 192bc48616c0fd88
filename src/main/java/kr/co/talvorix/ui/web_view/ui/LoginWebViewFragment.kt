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
import login.LoginResult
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
import kr.co.talvorix.common.tracking.firebase.FirebaseParams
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
import kr.co.talvorix.ui.web_view.etc.TalvorixSchemeUrlHandler.Action.LoginAction
import kr.co.talvorix.ui.web_view.etc.TalvorixSchemeUrlHandler.Action.LogoutAction
import kr.co.talvorix.ui.web_view.etc.TalvorixSchemeUrlHandler.Action.NotHandledAction

@AndroidEntryPoint
class LoginWebViewFragment :
    LoginWebViewFragmentBase<WebViewModel, SwipeRefreshBinding>(),
    HeaderNavigationView by GnbHeaderView() {
    @Inject
    lateinit var cookieManager: AppCookieManager

    private val viewModel: WebViewModel by viewModels()

    private var webView: WebView? = null
    private var errorView: View? = null
    private var showingError = false

    private var loginUrl = ""
    private var backStackWebViews = mutableListOf<WebView>()

    private val customSchemeClient = CustomSchemeWebViewClient(this)
    private val intentUrlHandler = IntentUrlHandler()
    private val ispPaymentUrlHandler = IspPaymentUrlHandler()
    private val talvorixSchemeUrlHandler = TalvorixSchemeUrlHandler()
    private val navigationUrlHandler = NavigationUrlHandler()

    private val webViewClient = LoginWebViewClient()

    private var redirectToNewPage = false
    private var fullScreen = false

    override fun getLayoutId() = R.layout.swipe_refresh

    override fun getViewModel(): WebViewModel = viewModel

    override fun shouldObserveList(): Boolean = fullScreen

    override fun createBindingOptions(): BindingBuilder =
        buildBindingOptions {
            configure {
                // WebView 설정
                setupWebView()

                // Pull-to-refresh is disabled on this screen.
                refreshLayout.isEnabled = false

                // GNB 헤더 설정
                attachHeaderNavigationView(HeaderType.SIMPLE_HEADER, findTalvoRixNavigator()) { binding.toolbar.root }

                binding.toolbar.backButton.trackViewClick {
                    setEventParams { FirebaseParams.Header.backButtonParams() }
                    setClickListenerWithVibration { handleBackPress() }
                }
            }
        }

    override fun createAdapter(): PagingAdapter =
        PagingAdapter(
            factory = ViewHolderFactory(),
            loaders = emptyArray(),
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // URL 설정
        arguments?.getString("LOGIN_EXT_URL")?.let {
            // An empty argument is ignored, so loginUrl stays "" and redirectToNewPage stays
            // false.
            if (it.isNotEmpty()) {
                loginUrl = it
                // If the query parameter is missing, the current value (false) is kept.
                redirectToNewPage = Uri.parse(it).getBooleanQueryParameter("redirectToNewPage", redirectToNewPage)
            }
        }

        // 쿠키 설정
        cookieManager.setCredentialCookies(credential = MainApplication.Companion.getInstance().authSessionHelper.getCredential())
    }

    override fun onDestroy() {
        super.onDestroy()

        customSchemeClient.reset()
        ispPaymentUrlHandler.clearContext()

        // Both JavaScript interfaces are removed before the WebView is destroyed.
        webView?.removeJavascriptInterface("talvorixAppJSI")
        webView?.removeJavascriptInterface(WebBridge.FBMQ_JS_INTERFACE_NAME)
        webView?.destroyWebView()
        webView = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // GNB 리소스 정리
        releaseGnb()
    }

    override fun onPause() {
        super.onPause()

        binding.root.hideKeyboard()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        addBackPressedAction {
            handleBackPress()
        }

        customSchemeClient.title.observe(viewLifecycleOwner) { title ->
            // GNB 헤더 설정
            setHeaderVisibility(true)
            setErrorContent { title }
        }

        // 네트워크 오류 화면 생성 및 설정
        ErrorViewHolder(InfoRowBinding.inflate(LayoutInflater.from(requireContext()))).apply {
            bind(
                ErrorModuleData(
                    type = ErrorType.NETWORK,
                    imageUrl = "",
                    header = "인터넷에 연결할 수 없습니다.",
                    description = "인터넷에 연결되었는지 확인 후\n다시 시도해 주세요.",
                ),
            )
            setRetryCallback {
                webView?.reload()
                // The loading image is hidden again in onPageFinished.
                this@LoginWebViewFragment.binding.loadingImage.visibility = View.VISIBLE
            }
            errorView = itemView
        }
    }

    private fun setupWebView() {
        // The WebView is built once per fragment instance and is reused when the view is
        // recreated. For that reason it is destroyed in onDestroy, not onDestroyView.
        if (webView == null && context != null) {
            webView =
                WebView(requireContext()).apply {
                    configureWebSettings()

                    addJavascriptInterface(
                        WebBridge(fragment = this@LoginWebViewFragment, callback = { url ->
                            launch {
                                webView?.loadUrl(url)
                            }
                        }),
                        "talvorixAppJSI"
                    )

                    AppEventsLogger.augmentWebView(this, MainApplication.Companion.getInstance())

                    webViewClient = this@LoginWebViewFragment.webViewClient
                    webChromeClient =
                        object : WebChromeClientBase<WebView>() {
                            override fun getContainerView() = binding.container

                            // Popup windows opened by the page are collected here and added to
                            // binding.container. handleBackPress closes them one by one.
                            override fun getPopupWebViewBucket() = backStackWebViews

                            override fun getWebViewClient() = this@LoginWebViewFragment.webViewClient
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

        webView?.let {
            // The WebView is detached first so it is not among the children that get stopped and
            // destroyed below. It then becomes the container's only child.
            it.removeFromParent()
            binding.container.children.forEach {
                if (it is WebView) {
                    it.stopLoading()
                    it.destroy()
                }
            }
            binding.container.removeAllViews()
            binding.container.addView(it)
        }
    }

    private inner class LoginWebViewClient : ErrorAwareWebViewClient() {
        override fun handleUrlOverride(
            view: WebView,
            url: String,
            request: WebResourceRequest,
        ): Boolean {
            if (IntentSchemeHandler.handleIntentUrl(
                    view,
                    url,
                    request,
                    binding.loadingImage,
                    loginResultLauncher,
                )
            ) {
                return true
            }

            val action = talvorixSchemeUrlHandler.resolveAction(view, url, request)
            when (action) {
                is LoginAction -> {
                    launch {
                        val application = MainApplication.Companion.getInstance()
                        application.authSessionHelper.expireCredential(action.credential)
                        application.authSessionHelper.logout()
                        application.deviceInfoHelper.updatePushAgreement()

                        // With redirectToNewPage, the back stack gets no URL and the redirect
                        // opens in a new web screen. Otherwise the URL goes back to the caller
                        // through LOGIN_RESULT.
                        if (redirectToNewPage) {
                            popBackStackWithLoginResult(LoginResult.LOGIN_SUCCESS, null)
                            findTalvoRixNavigator()?.goWeb(action.redirectUrl)
                        } else {
                            popBackStackWithLoginResult(LoginResult.LOGIN_SUCCESS, action.redirectUrl)
                        }
                    }
                    // Returning true keeps the WebView from loading the scheme URL itself.
                    return true
                }

                is LogoutAction -> {
                    MainApplication.Companion.getInstance().authSessionHelper.launchLogout(this@LoginWebViewFragment, false) { _, _ ->
                        popBackStackFragment()
                    }
                    return true
                }

                is NotHandledAction -> {
                    // 아래 처리로 진행
                }
            }

            return if (customSchemeClient.handleRequest(view, url, request) ||
                intentUrlHandler.handleRequest(view, url, request)
            ) {
                // A handled URL starts no page load, so onPageFinished will not hide the loading
                // image. It is hidden here instead.
                binding.loadingImage.visibility = View.GONE
                true
            } else {
                // Unhandled URLs fall through to the navigation handler, whose result decides
                // whether the WebView loads them.
                navigationUrlHandler.handleRequest(view, url, request)
            }
        }

        override fun onPageStarted(
            view: WebView?,
            url: String?,
            favicon: Bitmap?,
        ) {
            super.onPageStarted(view, url, favicon)

            TrackingManager.logScreen<LoginWebViewClient>(
                bundleOf(
                    "branch" to url,
                    "url" to Uri.parse(url).hostAndPath,
                    "page_title" to view?.title,
                    "full_url" to url,
                ),
            )

            showingError = false
        }

        override fun onPageFinished(
            view: WebView,
            url: String,
        ) {
            super.onPageFinished(view, url)
            // Cookies written during the page load are flushed once it finishes.
            cookieManager.flush()

            binding.loadingImage.visibility = View.GONE
            // Successful loads remove the error view if it is still attached and resume the
            // WebView.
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
            if (view != null && request != null && error != null) {
                // Only a host lookup failure caused by a disconnected network shows the error
                // screen. Other errors with non-null arguments are ignored, and the base class
                // only sees calls with a null argument.
                if (error.errorCode == ERROR_HOST_LOOKUP &&
                    error.description.contains("ERR_INTERNET_DISCONNECTED")
                ) {
                    // onPageStarted resets this flag. onPageFinished for the failed load then sees
                    // true and leaves the error view in place.
                    showingError = true
                    errorView?.let {
                        view.run {
                            removeAllViews()
                            addView(it)
                        }
                        // Set after addView so the error screen fills the whole WebView.
                        it.updateLayoutParams<ViewGroup.LayoutParams> {
                            width = ViewGroup.LayoutParams.MATCH_PARENT
                            height = ViewGroup.LayoutParams.MATCH_PARENT
                        }
                        // The WebView stays paused while the error is shown. onPageFinished
                        // resumes it once a load succeeds.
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
         * The crashed renderer's WebView is cleared and destroyed.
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

        override fun onCrash() {
            webView?.loadUrl(loginUrl)
        }
    }

    fun popBackStackWithLoginResult(
        loginCode: LoginResult,
        returnUrl: String?,
    ) {
        val controller = findNavController()
        // Snackbar undo entries are filtered out so they never receive LOGIN_RESULT. After
        // reversing, index 0 is the top of the queue and is the only entry given returnUrl. Every
        // other entry gets the same LoginResult with a null URL, so only one observer can navigate
        // to it.
        val backQueue = controller.backQueue.filterNot { it.destination.id == R.id.snakbar_undo_button }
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
    private fun hasBackHistory(): Boolean = webViewClient.getPageUrl().isKakaoLoginUrl()

    /**
     * 뒤로가기 처리
     */
    private fun handleBackPress() {
        // More than one child means a popup WebView from the chrome client sits over the main one.
        // Back first walks the popup's history, then closes and destroys the popup.
        if (binding.container.childCount > 1 && backStackWebViews.size > 0) {
            backStackWebViews.last().let { webView ->
                if (webView.canGoBack()) {
                    webView.goBack()
                } else {
                    binding.container.removeView(webView)
                    backStackWebViews.remove(webView)
                    webView.destroyWebView()
                }
            }
        } else if (webView?.canGoBack() == true && !hasBackHistory()) {
            webView?.goBack()
        } else {
            popBackStackFragment()
        }
    }

    fun getWebView() = webView

    companion object {
        fun launch(
            fragment: Fragment,
            handleUrl: Boolean = true,
            onLogin: (LoginResult, String?) -> Unit,
        ) {
            fragment.findNavController().observeSavedState<Pair<LoginResult, String?>>(
                fragment.viewLifecycleOwner,
                "LOGIN_RESULT",
            ) {
                it.first.let { loginResult ->
                    if (handleUrl && loginResult == LoginResult.LOGIN_SUCCESS) {
                        navigateAfterLogin(fragment, loginResult, it.second)
                    }
                    onLogin.invoke(loginResult, it.second)
                }
            }
        }

        private fun onLoginResult(
            fragment: LoginWebViewFragment,
            result: ActivityResult,
        ) {
            // The Kakao SDK reports "NotSupportError" in the result extras. Only that value shows
            // the dialog; any other result is ignored.
            result.data?.extras?.getString("com.kakao.sdk.talk.error.type")?.let {
                if (it == "NotSupportError") {
                    ActivityAlertDialogBuilder(fragment.requireContext())
                        .setMessage(R.string.ids_need_kakaotalk_login)
                        .setCancelable(true)
                        .setPositiveButton(R.string.ok) { iface, i ->
                            fragment.context?.packageManager?.getLaunchIntentForPackage("com.kakao.talk")?.let { launchIntent ->
                                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                // The launch intent is null when the package is not installed, and
                                // then nothing is started. NEW_TASK is added to the launch intent.
                                fragment.startActivity(launchIntent)
                            }
                            iface.dismiss()
                        }.setNegativeButton(R.string.cancel) { iface, i ->
                            iface.dismiss()
                        }.setOnDismissListener {
                            // Whichever button is used, dismissing the dialog takes the WebView
                            // back one page.
                            fragment.webView?.goBack()
                        }.show()
                }
            }
        }
    }

    /**
     * registerForActivityResult must be called before the fragment reaches STARTED. A property
     * initializer runs during construction, which satisfies that.
     */
    private val loginResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onLoginResult(this@LoginWebViewFragment, result)
        }
}
