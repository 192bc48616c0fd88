package app.route

import android.content.Context
import android.content.Intent
import app.diff.DeepLinkInfo
import config.Config
import app.logging.AppLogger
import com.google.gson.reflect.TypeToken
import kr.co.talvorix.arklibrary.arkson.Arkson
import kr.co.talvorix.arklibrary.core.AppPreferences
import kr.co.talvorix.arklibrary.util.extentions.decodeUrl
import kr.co.talvorix.arklibrary.util.extentions.findActivity
import kr.co.talvorix.common.ui.navigation.NavigationController
import kr.co.talvorix.etc.extension.isKnownHostUrl
import kr.co.talvorix.etc.extension.toLowerCaseLocale
import kr.co.talvorix.ui.new_main.ui.NewMainActivity
import kr.co.talvorix.ui.web_view.ui.CommonWebViewFragment
import java.lang.ref.WeakReference

/**
 * Deep Link Scheme 처리
 * - AppsFlyer Deep Link 파싱
 * - 일반 Scheme 파싱
 * - 저장된 링크로 Native/WebView 라우팅
 */
class SchemeHandler(
    private val appPref: AppPreferences,
    private val crashlytics: com.google.firebase.crashlytics.FirebaseCrashlytics
) : IntentHandler {

    /**
     * Deep Link Intent 파싱
     * - AppsFlyer Deep Link: onelink URL + APPS_FLYER_DATA의 deep_link_value
     * - 일반 Scheme: link?type=...&url=...
     *
     * @return 파싱 성공 여부
     */
    fun parseDeepLink(context: Context, intent: Intent?): Boolean {
        // 이전 링크 정보 클리어
        clearLinkInfo()

        // Link info is already cleared, so an intent without data leaves nothing stored.
        val data = intent?.data ?: return false

        val scheme = data.scheme.orEmpty()
        val host = data.host.orEmpty()
        val path = data.path.orEmpty()

        // 1) 일반 Scheme (link?type=xxx&url=yyy)
        if (scheme.startsWith("shopapp", true) || scheme.startsWith("talvorix", true)) {
            // The scheme prefix match ignores case, and the host is lowercased before it is
            // compared with "link".
            if (host.toLowerCaseLocale() == "link") {
                val type = data.getQueryParameter("type").orEmpty()
                val url = data.getQueryParameter("url").orEmpty()

                // Either parameter alone is enough; a missing one is stored as an empty string.
                if (type.isNotEmpty() || url.isNotEmpty()) {
                    clearLinkInfo()
                    // afData is nullable and is stored with the link as it is.
                    val afData = intent?.getStringExtra("APPS_FLYER_DATA")?.let {
                        Arkson.fromJson(it, HashMap::class.java)
                    } as HashMap<String, String>?
                    storeLinkInfo(DeepLinkInfo(type, url, afData))
                    return true
                }
            }
        }
        // 2) onelink URL (APPS_FLYER_DATA의 deep_link_value)
        else if (host.equals("shop.onelink.example", true) && path.startsWith("/ONELINK_TEMPLATE_ID")) {
            val afDataStr = intent?.getStringExtra("APPS_FLYER_DATA")
            // Parsed only when the extra is present; without it this branch stores nothing.
            val afData = afDataStr?.let { Arkson.fromJson(it, HashMap::class.java) as HashMap<String, String>? }

            afData?.let {
                val link = it["deep_link_value"]
                if (!link.isNullOrBlank()) {
                    clearLinkInfo()
                    // deep_link_value is URL-decoded and stored as the url, with type "onelink"
                    // and the whole AppsFlyer map.
                    val url = link.decodeUrl()
                    storeLinkInfo(DeepLinkInfo("onelink", url, it))
                    return true
                }
            }
        }

        return false
    }

    /**
     * 저장된 링크로 네비게이션
     * - type: home/hotdeal → Native
     * - 그 외 → WebView (알려진 host의 url만)
     * - P_OID 파라미터 → 현재 WebView 이동
     *
     * @return 성공 여부
     */
    fun processStoredLink(context: Context, intent: Intent?): Boolean {
        // 먼저 intent를 parseDeepLink로 scheme 링크를 저장 시도
        if (intent != null && !parseDeepLink(context, intent) && intent.data?.host?.isBlank() != true) {
            // A non-null intent must parse as a deep link unless its data host is blank (order
            // redirect). A null intent reuses the stored LINK_INFO.
            return false
        }

        val activity = context.findActivity() as? NewMainActivity ?: return false
        val referencedActivity = WeakReference(activity).get() ?: return false
        val navigationController = NavigationController(referencedActivity)

        // 저장된 링크 정보 읽기
        val stored: Any? = try {
            val type = LinkInfoTypeTokenForRead().getType()
            val json = appPref.getString2("LINK_INFO")
            // A missing LINK_INFO reads as null, which leads to the P_OID branch below.
            if (json != null) Arkson.fromJson(json, type) else null
        } catch (e: Exception) {
            AppLogger.logAndRethrow(e)
            null
        }
        val linkInfo = stored as DeepLinkInfo?

        if (linkInfo != null) {
            // AppsFlyer deep_link_value 파라미터 확인
            val afDeepLinkParam = linkInfo.dlData?.get("deep_link_value") ?: ""

            // deep_link_value가 있으면 이동하지 않고 링크 정보만 클리어
            if (afDeepLinkParam.isNotBlank()) {
                // Any stored map holding deep_link_value ends here. That includes every onelink
                // entry, because parseDeepLink stores the whole map for those.
                clearLinkInfo()
                return false
            }

            when (linkInfo.type) {
                // Native로 이동할 타입: home, hotdeal
                "home",
                "hotdeal" -> {
                    // Native types are routed by type name, and the stored url is not used.
                    navigationController.goNative(linkInfo.type, intent?.extras)
                }
                else -> {
                    // WebView로 이동
                    if (linkInfo.url.isKnownHostUrl()) {
                        // A url with an unknown host is skipped, but the link is still cleared and
                        // true is returned.
                        navigationController.goWeb(linkInfo.url, intent?.extras)
                    }
                }
            }

            clearLinkInfo()
            return true
        } else {
            // LINK_INFO가 없으면 P_OID 파라미터 확인 (현재 WebView에서 이동)
            val data = intent?.data
            val host = data?.host
            // Only a data uri whose host is present but blank is treated as an order redirect.
            if (data != null && host != null && host.isBlank()) {
                val oid = data.getQueryParameter("P_OID")
                if (!oid.isNullOrBlank()) {
                    // 현재 WebView로 이동
                    val currentFragment = navigationController.getCurrentFragment() as? CommonWebViewFragment
                    if (currentFragment != null) {
                        // The query is forwarded unchanged, so P_OID=12&x=1 becomes
                        // orderRedirectUrl()?P_OID=12&x=1.
                        val newUrl = Config.UrlProvider.orderRedirectUrl() + "?" + data.query
                        currentFragment.webView?.loadUrl(newUrl)
                        return true
                    }
                }
            }
        }

        return false
    }

    /**
     * 대기 중인 Scheme Link 처리
     */
    fun handleStoredLink(context: Context): Boolean {
        if (hasStoredLinkInfo()) {
            // A null intent makes processStoredLink use the stored LINK_INFO without parsing
            // again.
            return processStoredLink(context, null)
        }
        return false
    }

    /**
     * 저장 여부 확인
     */
    fun hasStoredLinkInfo(): Boolean {
        val linkInfo: Any? = try {
            val type = LinkInfoTypeTokenForCheck().getType()
            val json = appPref.getString2("LINK_INFO")
            if (json != null) Arkson.fromJson(json, type) else null
        } catch (e: Exception) {
            AppLogger.logAndRethrow(e)
            null
        }
        // An absent key counts as not stored. Otherwise the stored JSON must deserialize.
        return linkInfo != null
    }

    /**
     * Deep Link 정보 저장
     */
    private fun storeLinkInfo(info: DeepLinkInfo) {
        // Overwrites any earlier entry, so only one pending link is kept.
        appPref.putObject("LINK_INFO", info)
    }

    /**
     * 저장된 Deep Link 정보 클리어
     */
    private fun clearLinkInfo() {
        appPref.remove("LINK_INFO")
    }

    private class LinkInfoTypeTokenForRead : TypeToken<DeepLinkInfo>()
    private class LinkInfoTypeTokenForCheck : TypeToken<DeepLinkInfo>()
}
