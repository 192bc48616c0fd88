package kr.co.talvorix.ui.home.ui.tab

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import appevent.AppEvent
import appevent.EventBus
import app.route.BackPressExitHandler
import com.facebook.appevents.AppEventsLogger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kr.co.talvorix.MainApplication
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.api.AuthRepository
import kr.co.talvorix.arklibrary.arch.ArkWebFragment
import kr.co.talvorix.arklibrary.arch.data.ErrorModuleData
import kr.co.talvorix.arklibrary.arch.data.ErrorType
import kr.co.talvorix.arklibrary.arch.event.Event2
import kr.co.talvorix.arklibrary.widget.configureWebSettings
import kr.co.talvorix.view.custom.NestedScrollWebView
import kr.co.talvorix.common.tracking.trackPageDetails
import kr.co.talvorix.common.ui.skeleton.SkeletonAttacher
import kr.co.talvorix.common.ui.skeleton.SkeletonType
import kr.co.talvorix.common.ui.skeleton.SkeletonViewAttacher
import kr.co.talvorix.common.web.AppCookieManager
import kr.co.talvorix.common.web.WebBridge
import kr.co.talvorix.databinding.AnimatedBannerBinding
import kr.co.talvorix.databinding.InfoRowBinding
import kr.co.talvorix.etc.extension.findFloatingContainer
import kr.co.talvorix.etc.extension.findTalvoRixNavigator
import kr.co.talvorix.etc.extension.isKnownHostUrl
import kr.co.talvorix.etc.extension.isProductDetailUrl
import kr.co.talvorix.etc.extension.showToastMessage
import kr.co.talvorix.ui.home.data.TabItem
import kr.co.talvorix.ui.image_editor.editor.EditorActivity
import kr.co.talvorix.ui.image_editor.gallery.GalleryActivity
import kr.co.talvorix.ui.image_editor.gallery.main.data.ResponseData
import kr.co.talvorix.ui.module.error_module.ErrorViewHolder
import kr.co.talvorix.ui.web_view.etc.CustomSchemeWebViewClient
import kr.co.talvorix.ui.web_view.etc.ExternalLinkClient
import kr.co.talvorix.ui.web_view.etc.FacebookShareClient
import kr.co.talvorix.ui.web_view.etc.IntentUrlHandler
import kr.co.talvorix.ui.web_view.etc.IspPaymentUrlHandler
import kr.co.talvorix.ui.web_view.etc.LoginRedirectHandler
import kr.co.talvorix.ui.web_view.etc.TalvorixSchemeUrlHandler
import kr.co.talvorix.ui.web_view.etc.NavigationUrlHandler
import kr.co.talvorix.ui.web_view.etc.WebUrlNavigator
import kr.co.talvorix.ui.web_view.ui.LoginWebViewFragment
import login.LoginFlowType
import permission.PermissionGroup
import permission.PermissionRequester

/**
 * WebView-based home tab fragment.
 *
 * Loads the tab's page, routes its navigation through the app's URL handlers
 * and reloads the page when the login state changes.
 */
@AndroidEntryPoint
class HomeTabWebFragment : HiltBindingFragment<AnimatedBannerBinding>(), SkeletonAttacher {

    /** Handles back presses; created when the binding is configured. */
    private var backPressExitHandler: BackPressExitHandler? = null

    @Inject
    lateinit var cookieManager: AppCookieManager

    private val layoutId = R.layout.fragment_tab_web

    private val skeletonDelegate = SkeletonViewAttacher()

    /**
     * Forwards back presses to [backPressExitHandler].
     */
    private val onBackPress: () -> Unit = {
        backPressExitHandler?.handleBackPress()
    }

    /**
     * The URL to load as the initial page.
     */
    private var initialUrl: String = ""

    /** Last tracked URL, so the same page is not tracked twice in a row. */
    private var lastTrackedUrl: String = ""

    // region Talvorix-specific handlers

    private val customSchemeWebViewClient = CustomSchemeWebViewClient(this)
    private val facebookShareClient = FacebookShareClient()
    private val ispPaymentUrlHandler = IspPaymentUrlHandler()
    private val navigationUrlHandler = NavigationUrlHandler()
    private val intentUrlHandler = IntentUrlHandler()
    private val externalLinkClient = ExternalLinkClient()
    private val urlRouter = TalvorixSchemeUrlHandler()

    /**
     * The handler is created on first access, which can be in onDestroy if no request ever reached
     * it.
     */
    private val loginRedirectHandler by lazy { LoginRedirectHandler(this) }

    private val urlMatcher = WebUrlNavigator(this)

    private val permissionRequester = PermissionRequester.create(this)

    // endregion

    // region ActivityResultLaunchers

    /**
     * Delivers the WebView file-chooser result to the stored [filePathCallback].
     * Always calls the callback, also when the user cancelled.
     */
    private fun deliverFileChooserResult(result: ActivityResult) {
        val uris = mutableListOf<Uri>()
        if (result.resultCode == Activity.RESULT_OK) {
            // Only the single data URI is read, so at most one image is returned even when several
            // are picked.
            result.data?.data?.let { uris.add(it) }
        }
        // The callback is always answered and then cleared, so a later chooser result never
        // reaches a callback that has already been used. A cancel delivers an empty array, not
        // null.
        filePathCallback?.onReceiveValue(uris.toTypedArray())
        filePathCallback = null
    }

    // Gallery and photo editor results

    private val editorLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        onEditorResult(result)
    }

    private val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        deliverFileChooserResult(result)
    }

    // Login state events

    private val loginObserver = Observer<Event2<AppEvent>> { event ->
        onLoginStateChanged(event)
    }

    // endregion

    // region CustomSchemeCallback configuration

    private fun getLinkHandler(): LoginRedirectHandler = loginRedirectHandler

    /**
     * Wires the custom-scheme callbacks for the gallery and the photo editor.
     * Called from [onCreate].
     */
    private fun registerBridgeCallbacks() {
        // GalleryActivity — opened once the image permission is granted
        customSchemeWebViewClient.setPhotoLibraryCallback { num, path ->
            permissionRequester.request(permission = arrayOf(PermissionGroup.ImagePermissionGroup)) { granted ->
                if (granted) {
                    val intent = Intent(requireContext(), GalleryActivity::class.java).apply {
                        putExtra("PRODUCT_NUMBER", num)
                        putExtra("API_PATH", path)
                    }
                    // The gallery result goes through editorLauncher, so onEditorResult handles it
                    // and not the file-chooser callback.
                    editorLauncher.launch(intent)
                }
            }
        }

        // EditorActivity — photo editor
        customSchemeWebViewClient.setPhotoEditCallback { imageUrl, num, path ->
            val intent = Intent(requireContext(), EditorActivity::class.java).apply {
                putExtra("IMAGE_URL", imageUrl)
                putExtra("PRODUCT_NUMBER", num)
                putExtra("API_PATH", path)
            }
            editorLauncher.launch(intent)
        }
    }

    // endregion

    // region Observers

    private fun observeLoginEvents() {
        // Observe login events from the event bus
        EventBus.events().observe(viewLifecycleOwner, loginObserver)

        // Handle the result of the login web view
        LoginWebViewFragment.launch(this) { loginType, loginUrl ->
            when (loginType) {
                LoginFlowType.LOGIN_SUCCESS -> {
                    if (!loginUrl.isNullOrEmpty()) {
                        // If the navigator takes the URL, the WebView is left alone. Otherwise the
                        // current load is stopped before the new one starts.
                        if (!urlMatcher.navigateIfNeeded(loginUrl)) {
                            // Not handled by the URL navigator — load it in the WebView
                            webView?.stopLoading()
                            webView?.loadUrl(loginUrl)
                        }
                    } else {
                        // An empty or null URL after a login reloads the current page.
                        webView?.reload()
                    }
                }
                LoginFlowType.NON_MEMBER_ORDER -> {
                    // For a non-member order with no URL, nothing happens.
                    if (!loginUrl.isNullOrEmpty()) {
                        webView?.loadUrl(loginUrl)
                    }
                }
                else -> {
                    // Ignore other result types
                }
            }
        }
    }

    // endregion

    // region Result handlers

    /**
     * Receives the gallery or EditorActivity result and forwards the
     * uploaded URLs back to the WebView via a JS call.
     */
    private fun onEditorResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return

        // On API 33+ the typed lookup is used. Older versions use the untyped one with a safe
        // cast, so an extra of another type gives null and nothing is sent.
        val responseData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            result.data?.getParcelableExtra(
                "RESPONSE_DATA",
                ResponseData::class.java,
            )
        } else {
            @Suppress("DEPRECATION")
            result.data?.getParcelableExtra<Parcelable>("RESPONSE_DATA") as? ResponseData
        }
        responseData?.let { sendUploadedImages(it.uploadedUrl as ArrayList<String>) }
    }

    /** Sends a JS call to the WebView so the page can display uploaded images. */
    private fun sendUploadedImages(urls: ArrayList<String>) {
        // An empty upload list makes no JS call.
        if (urls.isNotEmpty()) {
            // The list's toString gives the JS array literal. For ["a.jpg", "b.jpg"] this loads
            // javascript:displayUploadedData(["a.jpg", "b.jpg"]);
            val js = "javascript:displayUploadedData(${urls.map { "\"$it\"" }});"
            webView?.loadUrl(js)
        }
    }

    /**
     * Shows skeleton [SkeletonType.C] for product detail pages on first
     * resume, or the loading animation for all other pages.
     */
    private fun updateLoadingState(url: String?) {
        // Nothing is shown after the first resume or for a null URL.
        if (!firstResume || url == null) return
        if (url.isProductDetailUrl()) {
            attachSkeletonView(SkeletonType.C, binding.container)
        } else {
            binding.animation.visibility = View.VISIBLE
        }
    }

    /**
     * When the user logs out, reloads the WebView to reflect the signed-out state.
     * Silent on everything else.
     */
    private fun onLoginStateChanged(event: Event2<AppEvent>) {
        // The event is taken through getContentIfNotHandled with this fragment, and only a logout
        // seen after the first resume reloads the page.
        val appEvent = event.getContentIfNotHandled(this)
        if (!firstResume && appEvent is AppEvent.LoginStateChanged && !appEvent.isLoggedIn) {
            webView?.reload()
        }
    }

    // endregion

    // region Base fragment overrides

    /**
     * Creates the [NestedScrollWebView] instance filling its parent.
     */
    override fun createWebView(): WebView = NestedScrollWebView(requireContext()).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
    }

    /**
     * Layout of this fragment.
     */
    override val layoutResId: Int get() = layoutId

    /** Back-press falls back to [onBackPress]. */
    override val backPressHandler: (() -> Unit)? get() = onBackPress

    /** Frame layout that hosts the WebView. */
    override val webContainer: ViewGroup get() = binding.frame

    /**
     * Configures WebView settings, installs [WebBridge] for JS ↔ native calls,
     * and augments the WebView for Facebook app events.
     */
    override fun configureWebView(view: WebView) {
        configureWebSettings(view)

        // URLs requested through the bridge are loaded in this WebView.
        val bridge = WebBridge(this, { url: String -> launch { view.loadUrl(url) } })
        // This name must match the one removed in onDestroy.
        view.addJavascriptInterface(bridge, "talvorixAppJSI")
        AppEventsLogger.augmentWebView(view, requireContext())
    }

    /** Called after the page finishes loading — hides the skeleton and flushes cookies. */
    override fun onPageLoaded(view: WebView?, url: String?) {
        hideSkeleton()
        // Cookies are flushed after every page load, not only for tracked pages.
        cookieManager.flush()
        // Track each known-host page once; empty and repeated URLs are skipped.
        if (!url.isNullOrEmpty() && url.isKnownHostUrl() && lastTrackedUrl != url) {
            lastTrackedUrl = url
            trackPageDetails(url, url, view?.title.orEmpty(), url)
        }
    }

    /** Called when the page starts loading — no-op for home tab. */
    override fun onPageLoadStarted(view: WebView?, url: String?, favicon: Bitmap?) {
    }

    /** Shows a toast when the web page fails to load. */
    override fun reloadPage() {
        showToastMessage("웹페이지를 로드할 수 없습니다.")
    }

    /**
     * Launches the system image picker for [WebChromeClient.FileChooserParams].
     */
    override fun openFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams,
    ) {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            // Only images are offered, and the chooser parameters are not used.
            type = "image/*"
        }
        galleryLauncher.launch(Intent.createChooser(intent, "사진을 선택하세요."))
    }

    /**
     * Declarative WebView options.
     *
     * - **Loading**: loading animation.
     * - **Offline**: network error view with retry.
     * - **Back-press**: [BackPressExitHandler] for the activity.
     */
    override fun setupOptions(): ArkWebFragment<AnimatedBannerBinding>.OptionsBuilder = createOptions {
        configureBinding {

            configureLoadingView {
                animation
            }
            configureOfflineView {
                // Inflate error view with retry button
                val holder = ErrorViewHolder(
                    InfoRowBinding.inflate(LayoutInflater.from(requireContext())),
                )
                holder.bindItem(ErrorModuleData(
                    type = ErrorType.NETWORK,
                    title = "인터넷에 연결할 수 없습니다.",
                    description = "인터넷에 연결되었는지 확인 후\n다시 시도해 주세요."))
                holder.setRetryCallback {
                    // Retry reloads whatever the WebView last loaded.
                    webView?.reload()
                }
                holder.itemView
            }
            // Until the binding is configured this is null, so onBackPress does nothing.
            backPressExitHandler = BackPressExitHandler(requireActivity())
        }
    }

    /**
     * Intercepts every WebView navigation and routes it through the handler chain.
     *
     * Routing order:
     * 1. [TalvorixSchemeUrlHandler] — login/logout actions
     * 2. [LoginRedirectHandler]
     * 3. [CustomSchemeWebViewClient] — gallery and editor
     * 4. [NavigationUrlHandler]
     * 5. [WebUrlNavigator]
     * 6. [FacebookShareClient]
     * 7. [IntentUrlHandler]
     * 8. [IspPaymentUrlHandler]
     * 9. [ExternalLinkClient]
     * 10. Fallback — opens the URL through the app navigator
     */
    override fun handleOverrideUrl(
        view: WebView,
        url: String?,
        request: WebResourceRequest?,
    ): Boolean {
        // The scheme handler runs before every other handler, so login and logout URLs are never
        // seen by the rest of the chain.
        val result = urlRouter.resolveAction(view, url, request)

        // Login: store the credential, load the user info and register the device, then reload.
        if (result is TalvorixSchemeUrlHandler.UrlAction.LoginAction) {
            // These steps run in order in one coroutine, and the reload is always last.
            launch {
                urlRouter.completeLogin(result)
                webView?.reload()
            }
            // Returning true stops the WebView from loading the login URL itself.
            return true
        }

        // Logout: go home once the logout has finished.
        if (result is TalvorixSchemeUrlHandler.UrlAction.LogoutAction) {
            launch {
                MainApplication.instance.authSessionHelper.launchLogout(
                    coroutineScope = this@HomeTabWebFragment,
                    sendLog = false,
                ) { _, _ ->
                    findTalvoRixNavigator()?.goHome()
                }
            }
            return true
        }

        // NotHandledAction — URL not consumed by the scheme handler.
        val isTalvoRixScheme = result is TalvorixSchemeUrlHandler.UrlAction.NotHandledAction

        if (getLinkHandler().handleRequest(view, url, request)) return true

        // Custom scheme (gallery, editor)
        if (customSchemeWebViewClient.handleRequest(view, url, request)) return true

        if (navigationUrlHandler.handleRequest(view, url, request)) return true
        // The initial URL is passed along with the requested URL.
        if (urlMatcher.navigateIfNeeded(url, initialUrl)) return true

        if (facebookShareClient.handleRequest(view, url, request)) return true

        // Intent scheme
        if (intentUrlHandler.handleRequest(view, url, request)) return true

        if (ispPaymentUrlHandler.handleRequest(view, url, request)) return true

        if (externalLinkClient.handleRequest(view, url, request)) return true

        // Anything else opens through the app navigator.
        url?.let { findTalvoRixNavigator()?.goWeb(it) }
        // Every navigation is consumed here, including a null URL, so the WebView never loads a
        // navigated URL itself.
        return true
    }

    // endregion

    // region Fragment lifecycle

    /**
     * Reads the [TabItem] argument for URL loading and registers the
     * custom-scheme callbacks.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If there are no arguments, no TabItem or no webUrl, initialUrl stays empty.
        val item = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable("TAB_PAGE_ITEM", TabItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<Parcelable>("TAB_PAGE_ITEM") as? TabItem
            }
        }
        initialUrl = item?.webUrl ?: ""
        // The callbacks are set once for each fragment instance, before any view exists.
        registerBridgeCallbacks()
    }

    /**
     * Releases the handlers and removes the JavaScript interfaces.
     */
    override fun onDestroy() {
        super.onDestroy()
        customSchemeWebViewClient.reset()
        ispPaymentUrlHandler.clearContext()
        getLinkHandler().clearFragment()
        // These removals match the interfaces added in configureWebView and by WebBridge.
        webView?.removeJavascriptInterface("talvorixAppJSI")
        webView?.removeJavascriptInterface(WebBridge.fbmqPrefix)
        hideSkeleton()
    }

    /**
     * Registers this tab's WebView as the target of the floating top button.
     */
    override fun onResume() {
        super.onResume()
        // Each resume points the shared floating button at this tab's WebView, so it follows the
        // tab resumed last.
        findFloatingContainer()?.setTopButtonView(webView)
    }

    /**
     * Attaches the login observers and, on first resume, loads the initial URL.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This uses viewLifecycleOwner, which only exists once the view is created, so it cannot
        // move to onCreate.
        observeLoginEvents()

        // Show skeleton / loading animation, refresh the credential, then load the initial URL.
        if (firstResume) {
            updateLoadingState(initialUrl)
            // The first load waits for a forced credential refresh in the same coroutine. When the
            // view is rebuilt later, the page is not reloaded.
            launch {
                MainApplication.instance.authSessionHelper.refreshCredential(
                    forced = true,
                    options = AuthRepository.HandlerPolicy.IGNORE_EXPIRED_HANDLER,
                )
                webView?.loadUrl(initialUrl)
            }
        }
    }

    // endregion

    // region SkeletonAttacher delegation

    override fun attachSkeletonView(
        skeletonType: SkeletonType,
        rootViewGroup: ViewGroup,
        headerView: View?,
        bottomView: View?,
    ) {
        skeletonDelegate.attachSkeletonView(skeletonType, rootViewGroup, headerView, bottomView)
    }

    fun hideSkeleton() {
        skeletonDelegate.detach()
    }

    // endregion

    companion object {
        /**
         * Creates a new [HomeTabWebFragment] with the provided [bundle].
         *
         * @param bundle Arguments; the [TabItem] is read from "TAB_PAGE_ITEM".
         */
        fun newInstance(bundle: Bundle?): HomeTabWebFragment = HomeTabWebFragment().apply {
            // A null bundle leaves arguments null, and initialUrl stays empty.
            arguments = bundle
        }
    }
}
