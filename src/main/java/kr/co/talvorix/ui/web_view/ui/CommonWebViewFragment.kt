/*
 * Hosts one web page in a scrolling WebView and keeps the native header, bottom navigation,
 * skeleton placeholder, floating banner and top button in step with whichever URL is showing. The
 * start URL comes from navigation arguments in onCreate. onViewCreated checks the login state
 * before loading that URL. Each page start recomputes the header, bottom bar and floating state
 * from the URL, and each finished load flushes cookies and records tracking once per new URL. Link
 * clicks pass through an ordered chain of handlers in handleOverrideUrl, and the first handler
 * that claims a URL stops the chain. Photo, file-chooser and login results come back through
 * activity-result launchers and are written into the page with javascript: URLs.
 */
package kr.co.talvorix.ui.web_view.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.logging.AppLogger
import appconfig.PermissionCodes
import config.Config
import login.LoginFlowType
import appevent.EventBus
import appevent.AppEvent
import com.facebook.appevents.AppEventsLogger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kr.co.talvorix.MainApplication
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.data.ErrorModuleData
import kr.co.talvorix.arklibrary.arch.data.ErrorType
import kr.co.talvorix.arklibrary.arch.event.Event2
import kr.co.talvorix.arklibrary.widget.configureWebSettings
import kr.co.talvorix.arklibrary.widget.destroyWebView
import kr.co.talvorix.arklibrary.widget.goBackStepsWithCallback
import kr.co.talvorix.common.auth.AuthManager
import kr.co.talvorix.common.tracking.TrackingManager
import kr.co.talvorix.common.tracking.trackPageDetails
import kr.co.talvorix.common.ui.badge.AppBadgeDataSource
import kr.co.talvorix.common.ui.badge.AppBadgeDataSourceDelegate
import kr.co.talvorix.common.ui.floating.FloatingBannerController
import kr.co.talvorix.common.ui.floating.FloatingEventController
import kr.co.talvorix.common.ui.floating.FloatingTopAttachableDelegate
import kr.co.talvorix.common.ui.floating.TopButtonController
import kr.co.talvorix.common.ui.gnb.BottomNavMarker
import kr.co.talvorix.common.ui.gnb.GnbHeaderView
import kr.co.talvorix.common.ui.gnb.HeaderNavigationView
import kr.co.talvorix.common.ui.gnb.HeaderTranslationSync
import kr.co.talvorix.common.ui.gnb.HeaderType
import kr.co.talvorix.common.ui.skeleton.SkeletonAttacher
import kr.co.talvorix.common.ui.skeleton.SkeletonType
import kr.co.talvorix.common.ui.skeleton.SkeletonViewAttacher
import kr.co.talvorix.common.web.AppCookieManager
import kr.co.talvorix.common.web.WebBridge
import kr.co.talvorix.databinding.CollapsingHeaderBinding
import kr.co.talvorix.databinding.FourIconBinding
import kr.co.talvorix.databinding.FragmentCommonWebViewBinding
import kr.co.talvorix.databinding.IconTextBinding
import kr.co.talvorix.databinding.ImageTripleBinding
import kr.co.talvorix.databinding.InfoRowBinding
import kr.co.talvorix.etc.extension.findTalvoRixNavigator
import kr.co.talvorix.etc.extension.findGnbBottomNavigator
import kr.co.talvorix.etc.extension.isBasketUrl
import kr.co.talvorix.etc.extension.isKnownHostUrl
import kr.co.talvorix.etc.extension.isOrderStep1Url
import kr.co.talvorix.etc.extension.isProductDetailUrl
import kr.co.talvorix.etc.extension.putResultForDestination
import kr.co.talvorix.etc.extension.showToastMessage
import kr.co.talvorix.ui.image_editor.editor.EditorActivity
import kr.co.talvorix.ui.image_editor.gallery.GalleryActivity
import kr.co.talvorix.ui.image_editor.gallery.main.data.ResponseData
import kr.co.talvorix.ui.module.error_module.ErrorViewHolder
import kr.co.talvorix.ui.sort_bottom_sheet.SortListSheetLauncher
import kr.co.talvorix.ui.sort_bottom_sheet.SortListSheetLauncherImpl
import kr.co.talvorix.ui.web_view.etc.CustomSchemeWebViewClient
import kr.co.talvorix.ui.web_view.etc.ExternalLinkClient
import kr.co.talvorix.ui.web_view.etc.FacebookShareClient
import kr.co.talvorix.ui.web_view.etc.IntentUrlHandler
import kr.co.talvorix.ui.web_view.etc.IspPaymentUrlHandler
import kr.co.talvorix.ui.web_view.etc.LoginRedirectHandler
import kr.co.talvorix.ui.web_view.etc.NavigationUrlHandler
import kr.co.talvorix.ui.web_view.etc.ReviewPathWebViewClient
import kr.co.talvorix.ui.web_view.etc.SpecialUrlPage
import kr.co.talvorix.ui.web_view.etc.TalvorixSchemeUrlHandler
import kr.co.talvorix.ui.web_view.etc.UrlRoute
import kr.co.talvorix.ui.web_view.etc.WebUrlNavigator
import kr.co.talvorix.ui.web_view.etc.WebViewPageRoute
import kr.co.talvorix.view.custom.NestedScrollWebView
import permission.PermissionGroup
import permission.PermissionRequester
import java.util.ArrayList

/**
 * 공통 웹뷰 프래그먼트.
 * 헤더, 하단 내비게이션, 스켈레톤, 플로팅 버튼, 뱃지 처리를 위임 객체에 맡기고
 * 웹뷰의 URL 요청을 여러 핸들러에 차례로 넘깁니다.
 */
@AndroidEntryPoint
class CommonWebViewFragment : CommonWebViewFragmentBase<FragmentCommonWebViewBinding>(),
    HeaderNavigationView by GnbHeaderView(),
    BottomNavMarker,
    SkeletonAttacher,
    FloatingEventController by FloatingBannerController(),
    TopButtonController by FloatingTopAttachableDelegate(),
    AppBadgeDataSource by AppBadgeDataSourceDelegate(),
    SortListSheetLauncher by SortListSheetLauncherImpl() {

    /**
     * Injected by the DI framework, so it is set before onCreate finishes. onPageLoaded flushes it
     * after every finished page.
     */
    @Inject
    lateinit var cookieManager: AppCookieManager
    /**
     * The base class inflates this layout.
     */
    override val layoutResId: Int = R.layout.fragment_web_view_common

    /**
     * Keeps the floating top layout and the floating event layout moving with the header. It is
     * attached in configureBinding and detached in onDestroyView.
     */
    private val headerTranslationSync = HeaderTranslationSync()
    private val skeletonDelegate = SkeletonViewAttacher()

    /**
     * Lazy because requireActivity() would throw while the fragment is being constructed. It is
     * first read on pause or on the search page, when an activity is attached.
     */
    private val inputMethodManagerLazy by lazy {
        requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    /**
     * Receives the fragment, so it can call back into it. Its photo callbacks are registered in
     * onCreate, and its reference is reset in onDestroy.
     */
    private val customSchemeClient = CustomSchemeWebViewClient(this)
    private val facebookShareClient = FacebookShareClient()
    private val ispPaymentUrlHandler = IspPaymentUrlHandler()
    private val navigationUrlHandler = NavigationUrlHandler()
    private val intentUrlHandler = IntentUrlHandler()
    private val externalLinkClient = ExternalLinkClient()
    private val talvorixSchemeUrlHandler = TalvorixSchemeUrlHandler()
    /**
     * Lazy, so the handler is built on first use. If no URL ever reached it, the clearFragment
     * call in onDestroy creates it just to clear it.
     */
    private val loginRedirectHandler by lazy { LoginRedirectHandler(this) }
    private val trackingWebClient = TrackingManager.TrackingWebClient()
    /**
     * Also runs after a successful login, where it can route the returned URL to a native screen
     * instead of loading it.
     */
    private val urlRouter = WebUrlNavigator(this)
    private val reviewPathClient = ReviewPathWebViewClient()

    /**
     * Stays empty until onCreate reads the navigation argument. isHttpUrl rejects an empty value,
     * so the screen then closes.
     */
    private var startUrl: String = ""
    /**
     * Holds the last URL sent to tracking, so a reload of the same page is not tracked twice in a
     * row.
     */
    private var lastTrackedUrl: String = ""
    /**
     * Uses a getter instead of a stored value, so backPressAction is read only when called.
     * backPressAction is declared later in the class, and a stored initializer here would see it
     * as null.
     */
    override val backPressHandler: () -> Unit
        get() = backPressAction

    override val webContainer: ViewGroup
        get() = binding.overlayFrame

    /**
     * Created while the fragment is constructed, as permission and activity-result registrations
     * generally need to be.
     */
    private val permissionManager = PermissionRequester.create(this)

    /**
     * Uses the nested-scroll WebView so the page can drive the collapsing toolbar. It fills the
     * parent because it is added to overlayFrame.
     */
    override fun createWebView(): WebView {
        val webView: WebView = NestedScrollWebView(requireContext())
        webView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return webView
    }

    /**
     * Runs the shared settings first, then exposes the bridge under the name pages call. The
     * bridge is given a lambda that runs a script by loading it as a URL inside a coroutine, so
     * the bridge never touches the WebView directly.
     */
    override fun configureWebView(webView: WebView) {
        // 공통 WebSettings 적용
        configureWebSettings(webView)

        // 웹 페이지에서 호출하는 JSI 인터페이스를 추가합니다.
        webView.addJavascriptInterface(WebBridge(
            this,
            { script: String -> launch { webView.loadUrl(script) } }
        ), "talvorixAppJSI")

        // Facebook 앱 이벤트와 웹뷰 연동
        AppEventsLogger.augmentWebView(webView, requireContext())
    }

    /**
     * Hides the skeleton on every finished load, including error pages. Cookies are flushed so the
     * session survives if the process dies.
     */
    override fun onPageLoaded(view: WebView?, url: String?) {
        hideSkeleton()
        cookieManager.flush()

        // Only known hosts are tracked, and only when the URL changed. Loading A, then B, then A
        // sends three events, while loading A twice in a row sends one.
        if (!url.isNullOrEmpty() && url.isKnownHostUrl() && lastTrackedUrl != url) {
            lastTrackedUrl = url
            trackPageDetails(url, url, view?.title.orEmpty(), url)
        }
    }

    /**
     * Called for each main-frame navigation. It re-derives the native chrome from the new URL
     * before the page renders.
     */
    override fun onPageLoadStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        // Product pages use the skeleton instead of the spinner, matching showSkeleton. This check
        // reads the WebView's current URL rather than the url parameter.
        if (view?.url?.isProductDetailUrl() == true) {
            loadingView?.visibility = View.GONE
        }

        updateTopBarVisibility(url)
        updateGnbState(url)
        updateFloatingEnabled(url)
        updateFloatingButton(url)
        focusSearchBar()
        findGnbBottomNavigator()?.openUrl(url)

        // Keeps the latest URL in the fragment's argument bundle, which is saved with the
        // fragment.
        arguments?.putString("currentUrl", url)
    }

    override fun onProgressUpdated(view: WebView, newProgress: Int) {
        super.onProgressUpdated(view, newProgress)

        // Product pages drop the skeleton early: at progress 71 or more it hides, while at 70 it
        // stays until onPageLoaded.
        if (view.url?.isProductDetailUrl() == true && newProgress > 70) {
            hideSkeleton()
        }
    }

    /**
     * After a popup closes, the chrome is recomputed from the main WebView's URL using the same
     * steps as onPageLoadStarted. Nothing is recomputed if that WebView has no URL.
     */
    override fun onPopupClosed(popupView: WebView) {
        loadingView?.visibility = View.GONE

        webView?.url?.let { url ->
            updateTopBarVisibility(url)
            updateGnbState(url)
            updateFloatingEnabled(url)
            updateFloatingButton(url)
            focusSearchBar()
            findGnbBottomNavigator()?.openUrl(url)

            arguments?.putString("currentUrl", url)
        }
    }

    /**
     * Does not retry. It tells the user the page failed and leaves the screen.
     */
    override fun reloadPage() {
        showToastMessage("웹페이지를 로드할 수 없습니다.")
        findNavController().popBackStack()
    }

    /**
     * fileChooserParams is ignored, and the picker is always limited to images.
     */
    override fun openFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams,
    ) {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "image/*"
        }
        // The picked result arrives in onFileChooserResult, which answers filePathCallback.
        fileChooserLauncher.launch(Intent.createChooser(intent, "사진을 선택하세요."))
    }

    /**
     * The offline view is a network error row built on demand. Its retry button reloads the
     * WebView in place.
     */
    override fun setupOptions(): OptionsBuilder {
        return createOptions {
            configureOfflineView {
                val errorViewHolder = ErrorViewHolder(
                    InfoRowBinding.inflate(LayoutInflater.from(requireContext()))
                )
                errorViewHolder.bindItem(
                    ErrorModuleData(
                        ErrorType.NETWORK,
                        "",
                        "인터넷에 연결할 수 없습니다.",
                        "인터넷에 연결되었는지 확인 후\n다시 시도해 주세요."
                    )
                )
                errorViewHolder.setRetryCallback { webView?.reload() }
                errorViewHolder.itemView
            }
            // Before the first load, webView?.url is null, so the header and chrome are built from
            // startUrl. The header template must be built before the visibility updates, because
            // those act on the header it attaches.
            configureBinding {
                val viewBinding = this
                attachTopButton(
                    webView,
                    viewBinding.collapsingToolbar,
                    findGnbBottomNavigator()?.getHeaderView()
                ) { viewBinding.floatingTopLayout.root }
                headerTranslationSync.attach(
                    requireContext(),
                    viewBinding.floatingTopLayout.root,
                    viewBinding.floatingEventLayout
                )
                updateHeaderTemplate(webView?.url ?: startUrl)
                updateTopBarVisibility(webView?.url ?: startUrl)
                updateGnbState(webView?.url ?: startUrl)
                updateFloatingEnabled(webView?.url ?: startUrl)
                updateFloatingButton(webView?.url ?: startUrl)
            }
        }
    }

    /**
     * Handlers are tried in a fixed order, and the first that returns true consumes the URL.
     * Returning false lets the WebView load the URL itself, so moving a handler changes which one
     * wins for URLs that several would accept.
     */
    override fun handleOverrideUrl(
        view: WebView,
        url: String?,
        request: WebResourceRequest?,
    ): Boolean {
        // 상품상세 페이지에서 처리 대상 URL이면 앱 화면으로 이동합니다.
        if (url != null && view != null) {
            // Applies only while a product detail page is showing. A URL the review client claims
            // opens as a new web screen instead of inside the product page.
            if (view.url?.isProductDetailUrl() == true
                && reviewPathClient.handleRequest(view, url, request)) {
                findTalvoRixNavigator()?.goWeb(url)
                return true
            }
        }

        // Login and logout scheme URLs return true at once. The follow-up work runs in a
        // coroutine, so a login reloads the page only after completeLogin finishes.
        val action = talvorixSchemeUrlHandler.resolveAction(view, url, request)
        if (action is TalvorixSchemeUrlHandler.UrlAction.LoginAction) {
            launch {
                talvorixSchemeUrlHandler.completeLogin(action)
                webView?.reload()
            }
            // Logout does not reload. When the logout callback fires, the whole navigation back
            // stack is cleared.
            return true
        } else if (action is TalvorixSchemeUrlHandler.UrlAction.LogoutAction) {
            launch {
                MainApplication.getInstance().authSessionHelper.logout(
                    false
                ) { _, _ -> findTalvoRixNavigator()?.clearBackStack() }
            }
            return true
        }

        if (trackingWebClient.handleRequest(view, url, request)) return true

        if (loginRedirectHandler.handleRequest(view, url, request)) return true

        if (customSchemeClient.handleRequest(view, url, request)) return true

        if (navigationUrlHandler.handleRequest(view, url, request)) return true

        // Runs before the share, intent, payment and external-link handlers, so any URL the router
        // maps to a screen never reaches them.
        if (urlRouter.navigateIfNeeded(url, startUrl)) return true

        if (facebookShareClient.handleRequest(view, url, request)) return true

        if (intentUrlHandler.handleRequest(view, url, request)) return true

        if (ispPaymentUrlHandler.handleRequest(view, url, request)) return true

        // The external link client is the last chance to claim the URL before the WebView loads
        // it.
        if (externalLinkClient.handleRequest(view, url, request)) return true

        return false
    }

    /**
     * Reads the target URL and registers the photo bridge callbacks before any view exists, so
     * they are ready when the first page calls them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args: CommonWebViewFragmentArgs by navArgs()
        startUrl = args.targetUrl
        registerBridgeHandlers()
    }

    /**
     * Drops the references the handlers keep to this fragment or its context, and removes the
     * JavaScript interface before the base class tears down.
     */
    override fun onDestroy() {
        customSchemeClient.reset()
        ispPaymentUrlHandler.clearContext()
        loginRedirectHandler.clearFragment()
        webView?.removeJavascriptInterface("talvorixAppJSI")
        super.onDestroy()
    }

    /**
     * The bottom navigator belongs to the host. It is shown again here, because a page that hid it
     * would otherwise leave it hidden after this screen closes.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        hideSkeleton()
        findGnbBottomNavigator()?.setVisible(true)
        updateFloatingEventVisibility(false)
        setTopButtonView(null)
        headerTranslationSync.detach()
        clearViews()
    }

    /**
     * Closes any keyboard opened for the search page, using the overlay's window token.
     */
    override fun onPause() {
        super.onPause()
        inputMethodManagerLazy.hideSoftInputFromWindow(binding.overlayFrame.windowToken, 0)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Storage results are only logged, and other request codes are ignored. The image picker
        // itself asks for permission through permissionManager.
        when (requestCode) {
            PermissionCodes.READ_EXTERNAL_STORAGE.code -> {
                for (i in permissions.indices) {
                    when (permissions[i]) {
                        Manifest.permission.READ_EXTERNAL_STORAGE -> {
                            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                                AppLogger.debug("read storage permission authorized")
                            } else {
                                AppLogger.debug("read/write storage permission denied")
                            }
                        }
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * The try/catch makes pages without the lifecycle object ignore the call. It also runs on the
     * first resume, possibly before any page has loaded.
     */
    override fun onResume() {
        super.onResume()

        // Web 라이프사이클 훅(onAppRestart) 호출
        webView?.loadUrl("javascript:try{window['TalvoRixAppLifecycle'].onAppRestart();}catch(_){}")
    }

    /**
     * Observers are bound to the view lifecycle, so they are registered again each time the view
     * is recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModels()

        // Loading happens only when firstResume is true. On a later view creation, no URL is
        // loaded here.
        if (firstResume) {
            showSkeleton(startUrl)

            // URL 형식을 사전 검증하고 유효하지 않은 형식에 대해서는 화면을 닫습니다.
            if (!isHttpUrl(startUrl)) {
                showToastMessage("유효하지 않은 요청입니다. $startUrl")
                findNavController().popBackStack()
            } else {
                // 로그인 상태에 따라 시작 URL을 로드하거나 로그인 화면으로 이동합니다.
                MainApplication
                    .getInstance()
                    .authSessionHelper
                    .launchCheckLoginState(this) { state ->
                        when (state) {
                            // Logged-out users still see the page. Only an expired session sends
                            // the user to login, and any other state does nothing.
                            AuthManager.LoginState.LOGGED_IN,
                            AuthManager.LoginState.LOGGED_OUT -> {
                                webView?.loadUrl(startUrl)
                            }

                            AuthManager.LoginState.EXPIRED -> {
                                navigateToLogin(startUrl)
                            }

                            else -> Unit
                        }
                    }
            }
        }
    }

    // 권한 처리: 사진 선택 브릿지
    private fun registerBridgeHandlers() {
        // The gallery opens only after the image permission group is granted. A denial ends
        // silently.
        customSchemeClient.setPhotoLibraryCallback { productNumber, apiPath ->
            permissionManager.request(arrayOf(PermissionGroup.ImagePermissionGroup)) { granted ->
                if (granted) {
                    val intent = Intent(requireContext(), GalleryActivity::class.java).apply {
                        putExtra("PRODUCT_NUMBER", productNumber)
                        putExtra("API_PATH", apiPath)
                    }
                    editorLauncher.launch(intent)
                }
            }
        }
        // Editing an existing image skips the permission check. Both paths return through
        // editorLauncher to onEditorResult.
        customSchemeClient.setPhotoEditCallback { imageUrl, productNumber, apiPath ->
            val intent = Intent(requireContext(), EditorActivity::class.java).apply {
                putExtra("IMAGE_URL", imageUrl)
                putExtra("PRODUCT_NUMBER", productNumber)
                putExtra("API_PATH", apiPath)
            }
            editorLauncher.launch(intent)
        }
    }

    /**
     * Events, bridge titles and login results are all scoped to viewLifecycleOwner, so they stop
     * when the view is destroyed.
     */
    private fun observeViewModels() {
        EventBus.events().observe(viewLifecycleOwner, eventObserver)

        // 브릿지에서 전달된 타이틀로 헤더를 갱신합니다.
        customSchemeClient.title.observe(viewLifecycleOwner) { title ->
            val url = webView?.url ?: startUrl
            // Special pages manage their own header, so bridge titles are dropped there. Otherwise
            // the header is rebuilt for the URL before its title text is set.
            if (!SpecialUrlPage.matchesAny(url)) {
                updateHeaderTemplate(url)
                getTitleView()?.text = title
            }
        }

        // In this callback, startUrl is the lambda parameter returned by the login flow, and it
        // shadows the field.
        LoginWebViewFragment.launch(this) { type, startUrl ->
            when (type) {
                LoginFlowType.LOGIN_SUCCESS -> {
                    // With no return URL, the current page reloads. Otherwise the router may open
                    // a native screen, and only when it does not is the URL loaded here.
                    if (startUrl.isNullOrEmpty()) {
                        webView?.reload()
                    } else if (!urlRouter.navigateIfNeeded(startUrl)) {
                        webView?.stopLoading()
                        webView?.loadUrl(startUrl)
                    }
                }

                // A non-member order loads its URL only when the URL is present.
                LoginFlowType.NON_MEMBER_ORDER -> {
                    if (!startUrl.isNullOrEmpty()) {
                        webView?.loadUrl(startUrl)
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * A product URL gets skeleton C over the image view, using the first header child. Any other
     * URL shows the plain loading view.
     */
    private fun showSkeleton(url: String?) {
        if (url == null) return

        if (url.isProductDetailUrl()) {
            attachSkeletonView(SkeletonType.C, binding.imageView, binding.collapsingToolbar.getChildAt(0))
        } else {
            loadingView?.visibility = View.VISIBLE
        }
    }

    override fun attachSkeletonView(
        skeletonType: SkeletonType,
        rootViewGroup: ViewGroup,
        headerView: View?,
        bottomView: View?,
    ) {
        skeletonDelegate.attachSkeletonView(skeletonType, rootViewGroup, headerView, bottomView)
    }

    private fun hideSkeleton() {
        skeletonDelegate.detach()
    }

    /**
     * Checks startUrl, not the page that just started, so a screen opened on the search page
     * refocuses and raises the keyboard on every page start and every popup close.
     */
    private fun focusSearchBar() {
        // Matches the base URL plus /m/product/header_all_search, an optional slash, and an
        // optional query starting with "?". For example, ".../header_all_search/?q=a" matches.
        val isSearchPage = Regex(
            Config.UrlConfig.baseUrl() + "/m/product/header_all_search[/]?([?][\\S]*)?"
        ).matches(startUrl)
        if (isSearchPage) {
            binding.overlayFrame.apply {
                isFocusable = true
                if (hasFocus().not()) {
                    requestFocus()
                }
            }
            inputMethodManagerLazy.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        }
    }

    /**
     * URLs matched by WebViewPageRoute hide the floating event. Any other URL re-attaches the
     * layout on every call and makes it visible. A tapped event opens its landing URL as a new web
     * screen.
     */
    private fun updateFloatingButton(url: String?) {
        if (url == null) return
        if (WebViewPageRoute.matches(url)) {
            updateFloatingEventVisibility(false)
        } else {
            attachFloatingEventLayout(
                onClick = { _, event -> findTalvoRixNavigator()?.goWeb(event.landingUrl) },
                fromLocal = true,
                providesFloatingEventLayout = { binding.floatingEventLayout }
            )
            updateFloatingEventVisibility(true)
        }
    }

    /**
     * URLs matched by UrlRoute hide the bottom navigation, and all other URLs show it.
     */
    private fun updateGnbState(url: String?) {
        if (url == null) return
        findGnbBottomNavigator()?.apply {
            if (UrlRoute.matches(url)) setVisible(false)
            else setVisible(true)
        }
    }

    /**
     * Uses the same WebViewPageRoute test as updateFloatingButton, so floating is disabled on
     * exactly the pages where the event is hidden.
     */
    private fun updateFloatingEnabled(url: String?) {
        if (url == null) return
        setFloatingEnabled(!WebViewPageRoute.matches(url))
    }

    /**
     * Special pages hide the native header, and all others show it.
     */
    private fun updateTopBarVisibility(url: String?) {
        if (url == null) return
        if (SpecialUrlPage.matchesAny(url)) {
            setHeaderVisibility(false)
        } else {
            setHeaderVisibility(true)
        }
    }

    /**
     * A null URL clears the views and skips the badge binding.
     */
    private fun updateHeaderTemplate(url: String?) {
        if (url == null) {
            clearViews()
            return
        }

        // Clears the previous header so templates do not stack inside the toolbar.
        binding.collapsingToolbar.removeAllViews()
        // Stays null for the order header. attachBadgeViews then gets no cart view, so no count is
        // shown.
        var cartCountView: TextView? = null
        // Branches are checked in order, so a URL that is both a basket and a product URL gets the
        // cart header. In the first three branches the binding is inflated inside the provider
        // lambda, so cartCountView is set only if attachHeaderNavigationView runs that lambda
        // before returning.
        when {
            url.isOrderStep1Url() -> {
                attachHeaderNavigationView(
                    HeaderType.ORDER,
                    findTalvoRixNavigator()
                ) {
                    IconTextBinding.inflate(
                        LayoutInflater.from(binding.collapsingToolbar.context),
                        binding.collapsingToolbar, true
                    ).root
                }
            }

            url.isBasketUrl() -> {
                attachHeaderNavigationView(
                    HeaderType.CART,
                    findTalvoRixNavigator()
                ) {
                    ImageTripleBinding.inflate(
                        LayoutInflater.from(binding.collapsingToolbar.context),
                        binding.collapsingToolbar, true
                    ).also { cartCountView = it.labelText }.root
                }
            }

            url.isProductDetailUrl() -> {
                attachHeaderNavigationView(
                    HeaderType.PDP,
                    findTalvoRixNavigator()
                ) {
                    FourIconBinding.inflate(
                        LayoutInflater.from(binding.collapsingToolbar.context),
                        binding.collapsingToolbar, true
                    ).also { cartCountView = it.labelText }.root
                }
            }

            else -> {
                // The common header is inflated and attached to the toolbar first, and then its
                // root is handed to the navigation view.
                CollapsingHeaderBinding.inflate(
                    LayoutInflater.from(binding.collapsingToolbar.context),
                    binding.collapsingToolbar, true
                ).also { collapsingHeaderBinding ->
                    cartCountView = collapsingHeaderBinding.cartCountView
                    attachHeaderNavigationView(
                        HeaderType.COMMON_HEADER,
                        findTalvoRixNavigator()
                    ) {
                        collapsingHeaderBinding.root
                    }
                }
            }
        }
        // 새로 생성된 헤더의 장바구니 개수 뷰를 뱃지와 연결합니다.
        attachBadgeViews(
            lifecycleOwner = viewLifecycleOwner,
            cartCountView = cartCountView
        )
    }

    /**
     * Registered while the fragment is constructed, as activity-result registration requires. It
     * is shared by the gallery and editor flows.
     */
    private val editorLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::onEditorResult
    )

    /**
     * Serves the WebView file chooser started in openFileChooser.
     */
    private val fileChooserLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::onFileChooserResult
    )

    private val eventObserver = Observer<Event2<AppEvent>> { event ->
        onReloadEvent(event)
    }

    private fun isHttpUrl(url: String): Boolean {
        return url.isNotEmpty() && url.startsWith("http", true)
    }

    /**
     * Leaves the start URL as a result for the login-expired destination, then pops back to home
     * and keeps home on the stack.
     */
    private fun navigateToLogin(startUrl: String) {
        val controller = findNavController()
        controller.putResultForDestination(
            resources.getString(R.string.login_expired_result_key),
            "LOGIN_EXPIRED_KEY",
            startUrl
        )
        controller.popBackStack(R.id.nav_main_home, false)
    }

    /**
     * A cancelled activity, missing data or a missing extra sends nothing to the page.
     */
    private fun onEditorResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val intent: Intent? = result.data
            if (intent != null) {
                // API 33 and above use the typed getter. Older versions read a plain Parcelable
                // and keep it only if it is a ResponseData.
                val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra("RESPONSE_DATA", ResponseData::class.java)
                } else {
                    (intent.getParcelableExtra<Parcelable>("RESPONSE_DATA") as? ResponseData)
                }
                if (data != null) {
                    sendUploadedData(data.uploadedUrl as ArrayList<String>)
                }
            }
        }
    }

    /**
     * An empty list sends nothing. For ["a.jpg", "b.jpg"], each item is quoted, and the list's
     * string form gives javascript:displayUploadedData(["a.jpg", "b.jpg"]); for the page.
     */
    private fun sendUploadedData(urlList: ArrayList<String>) {
        if (urlList.isNotEmpty()) {
            val formattedList = urlList.map { "\"$it\"" }
            val jsCode = "javascript:displayUploadedData($formattedList);"
            webView?.loadUrl(jsCode)
        }
    }

    /**
     * Only the single data URI is read. A cancel or an empty result passes an empty array.
     */
    private fun onFileChooserResult(result: ActivityResult) {
        val uris = ArrayList<Uri>().apply {
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.data?.let { add(it) }
            }
        }

        // The callback is answered and then set to null, so a later result cannot answer the same
        // chooser twice.
        filePathCallback?.onReceiveValue(uris.toTypedArray())
        filePathCallback = null
    }

    /**
     * Reloads only after the first resume, and only when the event says the user is now logged
     * out.
     */
    private fun onReloadEvent(event: Event2<AppEvent>) {
        val pageEvent = event.getContentIfNotHandled(this)
        if (!firstResume && pageEvent is AppEvent.LoginStateChanged && !pageEvent.isLoggedIn) {
            webView?.reload()
        }
    }

    /**
     * A popup is handled only when the container holds more than one child and a popup is tracked.
     * The newest popup is handled first.
     */
    private val backPressAction: () -> Unit = {
        if (webContainer.childCount > 1 && popupWebViews.size > 0) {
            val popupWebView = popupWebViews.last()
            // The helper gives back a flag and a step count. If the popup can still go back, the
            // flag is set and steps is not null, it moves through its own history. Otherwise it is
            // removed, untracked and destroyed.
            goBackStepsWithCallback(popupWebView) { handlePopup, steps ->
                if (popupWebView.canGoBack() && handlePopup && steps != null) {
                    popupWebView.goBackOrForward(steps)
                } else {
                    webContainer.removeView(popupWebView)
                    popupWebViews.remove(popupWebView)
                    destroyWebView(popupWebView)
                }
            }
        } else {
            // Without a popup, the main page moves back by the given steps. When it cannot,
            // loading stops and the screen pops.
            goBackStepsWithCallback(webView) { handleNavigation, steps ->
                if (handleNavigation && steps != null && webView != null) {
                    webView?.goBackOrForward(steps)
                } else {
                    webView?.stopLoading()
                    findNavController().popBackStack()
                }
            }
        }
    }
}
