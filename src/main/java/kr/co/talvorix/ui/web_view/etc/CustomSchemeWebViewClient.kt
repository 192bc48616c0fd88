package kr.co.talvorix.ui.web_view.etc

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.material.R
import appevent.AppEvent
import appevent.EventBus
import java.net.URLDecoder
import java.util.Locale
import kr.co.talvorix.MainApplication
import kr.co.talvorix.arklibrary.util.ActivityAlertDialogBuilder
import kr.co.talvorix.arklibrary.util.extentions.findActivity
import kr.co.talvorix.arklibrary.util.extentions.isHttpUrl
import kr.co.talvorix.arklibrary.util.extentions.openUrlInBrowser
import kr.co.talvorix.arklibrary.util.extentions.parseInt
import kr.co.talvorix.arklibrary.util.extentions.resolveColor
import kr.co.talvorix.arklibrary.webkit.UrlOverrideHandler
import kr.co.talvorix.common.ui.floating.FloatingEventController
import kr.co.talvorix.common.ui.floating.TopButtonController
import kr.co.talvorix.common.ui.gnb.BottomNavHost
import kr.co.talvorix.common.ui.gnb.HeaderNavigationView
import kr.co.talvorix.etc.extension.findCurrentFragment
import kr.co.talvorix.etc.extension.findTalvoRixNavigator
import kr.co.talvorix.etc.extension.isMainUrl
import kr.co.talvorix.etc.extension.toLowerCaseLocale
import kr.co.talvorix.ui.new_main.ui.NewMainActivity
import kr.co.talvorix.ui.web_view.ui.LoginWebViewFragment
import login.LoginFlowType

/**
 * 커스텀 스킴(talvorix://, talvorix:share 등)를 지원하는 WebView 클라이언트
 */
class CustomSchemeWebViewClient(
    private val fragment: Fragment
) : UrlOverrideHandler() {

    /**
     * Set from the WebView at the start of every shouldOverrideUrl call. showOpenSourceLicenses
     * dereferences it with !!, so it must run after such a call and not after reset.
     */
    private var context: Context? = null
    /**
     * Holds the last URL that passed isMainUrl. This is the page that a failReload request loads
     * again.
     */
    private var lastUrl: String? = null

    /** 페이지 타이틀 (웹에서 설정) */
    private val titleData = MutableLiveData<String?>()
    /**
     * Read-only view for observers. It changes only when the page sends webview?action=settitle.
     */
    val title: LiveData<String?> get() = titleData

    /** 사진 편집 콜백 */
    private var photoEditCallback: ((imagePath: String, productNumber: Long, apiPath: String?) -> Unit)? = null

    /** 포토라이브러리 콜백 */
    private var photoLibraryCallback: ((productNumber: Long, apiPath: String?) -> Unit)? = null

    /**
     * These casts run on each access and yield null when the fragment does not implement the
     * interface. In that case the matching visibility request is silently ignored.
     */
    private val findFloatingFragment: FloatingEventController?
        get() =
            fragment as? FloatingEventController

    private val findTopFloatingFragment: TopButtonController?
        get() =
            fragment as? TopButtonController

    /**
     * This one casts the hosting activity, not the fragment. It is also null while the fragment is
     * detached.
     */
    private val findBottomNavInterface: BottomNavHost?
        get() = fragment.activity as? BottomNavHost

    private val findCustomTopBarInterface: HeaderNavigationView?
        get() = fragment as? HeaderNavigationView

    private fun showOpenSourceLicenses() {
        // The inflated layout's root must be a WebView, because the next line casts it directly.
        val view = LayoutInflater.from(context!!).inflate(kr.co.talvorix.R.layout.dialog_open_source_licenses, null)

        val webView = view as WebView
        webView.loadUrl("file:///android_asset/open_source_licenses.html")

        context?.let { ctx ->
            val dlg = ActivityAlertDialogBuilder(ctx, R.style.Theme_AppCompat_Light_Dialog_Alert)
                .setTitle(ctx.getString(kr.co.talvorix.R.string.open_source_licenses))
                .setView(view)
                .setPositiveButton(android.R.string.ok, null)
                .show()

            // The positive button only exists once show() has run, so its colour is set
            // afterwards.
            dlg.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(ctx.resolveColor(kr.co.talvorix.R.color.dialog_positive_button))
        }
    }

    override fun shouldOverrideUrl(view: WebView?, lowerUrl: String?, request: WebResourceRequest?): Boolean {
        // Returning false leaves the load to the WebView itself.
        if (view == null || lowerUrl == null) return false
        context = view.context

        val lowerUri = Uri.parse(lowerUrl)

        // Missing parts become empty strings. For an opaque URL such as talvorix:share, Uri.parse
        // gives scheme talvorix but no host. So action is empty, the when below is skipped, and
        // the prefix checks near the end handle it.
        val scheme: String = lowerUri.getScheme() ?: ""
        val action: String = lowerUri.getHost() ?: ""
        val navigator = fragment.findTalvoRixNavigator()

        // Hosts not listed here, such as opensources-android, fall out of the when. They continue
        // to the prefix checks below.
        if (scheme.isNotEmpty() && scheme == "talvorix" && action.isNotEmpty()) {
            when (action) {
                "home" -> { // talvorix://home
                    navigator?.goHome()
                    return true
                }
                "left_menu" -> { // talvorix://left_menu
                    navigator?.goCategoryHome()
                    return true
                }
                "non_member_order" -> {
                    // If redirect_url is missing, blank or not http, nothing returns here. The
                    // request then falls through to the prefix checks and usually ends with false.
                    val redirectUrl = originalUri().getQueryParameter("redirect_url") ?: ""
                    if (redirectUrl.isNotBlank() && redirectUrl.isHttpUrl()) {
                        // 현재 프래그먼트가 LoginWebViewFragment이면 결과를 전달
                        val activity = context?.findActivity() as? NewMainActivity
                        val currentFragment = activity?.findCurrentFragment()
                        // If a current fragment exists but is not a LoginWebViewFragment, the safe
                        // cast gives null. Nothing happens, yet the request still counts as
                        // handled.
                        if (currentFragment != null) {
                            (currentFragment as? LoginWebViewFragment)
                                ?.popBackStackWithLoginResult(
                                    LoginFlowType.NON_MEMBER_ORDER,
                                    redirectUrl
                                )
                        } else {
                            // 현재 프래그먼트가 없으면 해당 url을 그대로 로드
                            view.loadUrl(redirectUrl)
                        }
                        return true
                    }
                }
                "link" -> { // talvorix://link?type=photo_edit|photo_library&url={url}&product_number={product_number}&apipath={api_path}
                    val type = lowerUri.getQueryParameter("type") ?: ""
                    // A missing or non-numeric product_number, for example product_number=abc,
                    // becomes 0L.
                    val productNumber = lowerUri.getQueryParameter("product_number")?.toLongOrNull() ?: 0L
                    val apiPath = lowerUri.getQueryParameter("apipath")
                    when (type) {
                        "photo_edit" -> {
                            val url = originalUri().getQueryParameter("url")
                            if (url != null) {
                                // getQueryParameter has already decoded the value once, and
                                // URLDecoder decodes it again. For example, url=%252Fa.jpg becomes
                                // %2Fa.jpg and then /a.jpg.
                                val result = URLDecoder.decode(url, "UTF-8")
                                photoEditCallback?.invoke(result, productNumber, apiPath)
                            }
                        }
                        "photo_library" -> {
                            photoLibraryCallback?.invoke(productNumber, apiPath)
                        }
                    }
                    // Returns true even for an unknown type or an unset callback.
                    return true
                }
                "webview" -> { // talvorix://webview?action=back|open|close|settitle|sync|openbrowser|visibility
                    val action = lowerUri.getQueryParameter("action") ?: ""
                    // Lower-casing with Locale.ROOT lets BACK or Back match regardless of the
                    // device locale.
                    when (action.lowercase(Locale.ROOT)) {
                        "back" -> { // talvorix://webview?action=back
                            // With no WebView history, the back request goes to the activity
                            // instead.
                            if (view.canGoBack()) {
                                view.goBack()
                            } else {
                                context?.findActivity()?.onBackPressed()
                            }
                            return true
                        }
                        "open" -> { // talvorix://webview?action=open&url={url}
                            originalUri().getQueryParameter("url")?.let { navigator?.goWeb(it) }
                            return true
                        }
                        "sync" -> { // talvorix://webview?action=sync&cart_count={cart_count}&real_cart_count={real_cart_count}&rvi_url={url}
                            // Only the first of several cart_count parameters is used. The value
                            // defaults to "0" when the parameter is absent.
                            val cartCount = lowerUri.getQueryParameters("cart_count")?.firstOrNull() ?: "0"

                            val realCartCount = lowerUri.getQueryParameter("real_cart_count") ?: "0"

                            val rviUrl = originalUri().getQueryParameter("rvi_url") ?: ""

                            // A parameter that is present but empty, such as cart_count=, yields
                            // an empty string. The preference is then not written, but the event
                            // below is still posted with that empty value.
                            if (cartCount.isNotEmpty()) {
                                MainApplication.getInstance().appPref.putString(
                                    "APP_REFRESH_INFO_CART_COUNT",
                                    cartCount
                                )
                            }

                            if (realCartCount.isNotEmpty()) {
                                MainApplication.getInstance().appPref.putInt(
                                    "APP_REFRESH_INFO_REAL_CART_COUNT",
                                    realCartCount.parseInt()
                                )
                            }

                            // Values read from originalUri() keep the form of the handler's
                            // overrideUri rather than that of lowerUrl. Here that applies to the
                            // recently viewed product URL.
                            if (rviUrl.isNotEmpty()) {
                                MainApplication.getInstance().appPref.putString(
                                    "APP_REFRESH_INFO_RECENT_PRODUCT_URL",
                                    rviUrl
                                )
                            }

                            // 장바구니 개수/최근 본 상품 :이벤트 버스에 등록
                            EventBus.post(
                                AppEvent.CartRefreshEvent(
                                    cartCount = cartCount,
                                    rviUrl = rviUrl
                                )
                            )

                            return true
                        }
                        "close" -> { // talvorix://webview?action=close
                            // Pops the navigation back stack. Does nothing when no navigator was
                            // found.
                            navigator?.navController?.popBackStack()
                            return true
                        }
                        "settitle" -> { // talvorix://webview?action=settitle&value={title}
                            originalUri().getQueryParameter("value")?.let { value ->
                                titleData.value = value
                            }
                            return true
                        }
                        "openbrowser" -> { // talvorix://webview?action=openbrowser&url={url}
                            originalUri().getQueryParameter("url")?.let { value ->
                                openUrlInBrowser(context!!, value)
                            }
                            return true
                        }
                        "visibility" -> { // talvorix://webview?action=visibility&target=top|bottom|floatingtop|floatingevent&show=true|false
                            val target = lowerUri.getQueryParameter("target")
                            if (target != null) {
                                val show = lowerUri.getQueryParameter("show")
                                if (show != null) {
                                    // Only the exact string "true" shows the target. Any other
                                    // value, for example "1" or "yes", hides it.
                                    val visible = show == "true"
                                    when (target) {
                                        "top" -> {
                                            findCustomTopBarInterface?.setHeaderVisibility(visible)
                                        }
                                        "bottom" -> {
                                            findBottomNavInterface?.setVisible(visible)
                                        }
                                        "floatingtop" -> {
                                            findTopFloatingFragment?.setFloatingEnabled(visible)
                                        }
                                        "floatingevent" -> {
                                            findFloatingFragment?.updateFloatingEventVisibility(visible)
                                        }
                                    }
                                }
                            }
                            // An unknown target, or a request missing show, is still reported as
                            // handled.
                            return true
                        }
                    }
                    // 알 수 없는 action도 처리된 것으로 간주
                    return true
                }
            }
        }

        // This runs for every URL that got this far, including talvorix URLs whose branch did not
        // return.
        if (lowerUrl.isMainUrl()) {
            lastUrl = lowerUrl
        }

        // Each prefix goes through toLowerCaseLocale because it is compared against lowerUrl. An
        // indexOf result of 0 means the URL starts with that prefix.
        val shareSchemeString = "talvorix:share".toLowerCaseLocale()
        val reloadSchemeString = "talvorix:failReload".toLowerCaseLocale()
        val openSourcesSchemeString = "talvorix://opensources-android".toLowerCaseLocale()
        if (lowerUrl.indexOf(shareSchemeString) == 0) {
            context?.let { ctx ->
                var intent = Intent()
                intent.action = Intent.ACTION_SEND
                // Shares the page currently shown in the WebView, not the talvorix:share URL
                // itself.
                intent.putExtra(Intent.EXTRA_TEXT, view.url)
                intent.type = "text/plain"
                ctx.startActivity(
                    Intent.createChooser(intent, "공유하기")
                )
            }
            return true
        } else if (lowerUrl.indexOf(reloadSchemeString) == 0) {
            val reloadUrl = lastUrl ?: ""
            // With no main URL recorded since the last reset, lastUrl is null and the empty
            // fallback is loaded.
            view.loadUrl(reloadUrl)
            return true
        } else if (lowerUrl.indexOf(openSourcesSchemeString) == 0) {
            showOpenSourceLicenses()
            return true
        }

        // Ordinary URLs go on to load normally in the WebView.
        return false
    }

    /**
     * 사진 편집 콜백 설정
     */
    fun setPhotoEditCallback(callback: (imagePath: String, productNumber: Long, apiPath: String?) -> Unit) {
        // Replaces any earlier callback. Only one photo-edit callback is held at a time.
        photoEditCallback = callback
    }

    /**
     * 포토라이브러리 콜백 설정
     */
    fun setPhotoLibraryCallback(callback: (productNumber: Long, apiPath: String?) -> Unit) {
        // Replaces any earlier callback. Only one photo-library callback is held at a time.
        photoLibraryCallback = callback
    }

    /**
     * Wraps the overrideUri kept by UrlOverrideHandler. Query values that are URLs or display text
     * are read from it rather than from lowerUri.
     */
    private fun originalUri(): Uri = this.overrideUri

    /**
     * Clears only the cached context and lastUrl. The photo callbacks and the current title stay
     * as they are.
     */
    fun reset() {
        context = null
        lastUrl = null
    }
}
