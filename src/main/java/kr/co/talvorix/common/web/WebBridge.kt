/*
 * Gives page JavaScript a set of methods on the hosting fragment through JavascriptInterface.
 * Replies go back as "javascript:" strings handed to requestBlock for the caller to evaluate.
 * Tracking calls are routed by target name to TrackingManager's wrappers. WebView runs these
 * methods on its own bridge thread, so UI work is posted to the activity's UI thread.
 */
package kr.co.talvorix.common.web

import android.webkit.JavascriptInterface
import androidx.fragment.app.Fragment
import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import com.facebook.FacebookSdk
import kr.co.talvorix.MainApplication
import kr.co.talvorix.arklibrary.arkson.Arkson
import kr.co.talvorix.common.tracking.TrackingManager
import kr.co.talvorix.common.ui.floating.FloatingBannerController
import kr.co.talvorix.common.ui.floating.FloatingEventController
import kr.co.talvorix.data.module.SRPItemListHeaderSortModel
import kr.co.talvorix.etc.extension.toLowerCaseLocale
import kr.co.talvorix.ui.sort_bottom_sheet.SortListSheetLauncher

internal class WebBridge(
    private val fragment: Fragment,
    private val requestBlock: ((String) -> Unit)? = null,
    private val eventBlock: ((Any, Any) -> Unit)? = null
) {
    companion object {
        /**
         * This is a getter, so the Facebook app ID is read again on each access.
         */
        val fbmqPrefix get() = "fbmq_${FacebookSdk.getApplicationId()}"
    }

    @JavascriptInterface
    fun floatingEventClose() {
        FloatingBannerController.snoozeForDay()
        // When the fragment is detached, activity is null and the visibility update is skipped,
        // but the snooze is still recorded.
        fragment.activity?.runOnUiThread { (fragment as? FloatingEventController)?.updateFloatingEventVisibility(false) }
    }

    @JavascriptInterface
    fun openSortLayer(value: String) {
        // If parsing yields null or another type, the call is dropped without a reply.
        val data = Arkson.fromJson(value, SortListData::class.java) as? SortListData ?: return

        (fragment as? SortListSheetLauncher)?.showSortList(fragment, data.sortList, "javascript:${data.callback}")
    }

    @JavascriptInterface
    fun requestAppsflyerInfo() {
        // The page's APPSFLYER object receives the ad ID and the AppsFlyer ID as two quoted string
        // arguments.
        requestBlock?.invoke(String.format(
            "javascript:window['APPSFLYER'].setAdIdAndAppsID('%s', '%s');",
            MainApplication.getInstance().deviceInfoHelper.getAdId(),
            TrackingManager.appsFlyer.appsFlyerId()
        ))
    }

    @JavascriptInterface
    fun requestTalvoRixIdInfo() {
        // Same page method name as the AppsFlyer reply, but on APP_UNIQUE_ID and with talvoRixId as
        // the second argument.
        requestBlock?.invoke(
            String.format(
                "javascript:window['APP_UNIQUE_ID'].setAdIdAndAppsID('%s', '%s');",
                MainApplication.getInstance().deviceInfoHelper.getAdId(),
                MainApplication.getInstance().deviceInfoHelper.getDeviceUuid()
            )
        )
    }

    @JavascriptInterface
    fun sendEvent(target: String, event: String?, prop: String?) {
        // Events are tracked only when TrackingManager is initialized and enabled and a
        // requestBlock was supplied; otherwise the call returns silently.
        if (!TrackingManager.isInitialized || !TrackingManager.isEnabled || requestBlock == null) return

        // A target that matches no branch, UNKNOWN included, sends nothing.
        when (TrackingTarget.fromString(target)) {
            TrackingTarget.AMPLITUDE -> TrackingManager.amplitude.trackEvent(event, prop)
            TrackingTarget.APPSFLYER -> TrackingManager.appsFlyer.trackEvent(event, prop)
            TrackingTarget.FIREBASE -> TrackingManager.firebase.trackEvent(event, prop)
            TrackingTarget.FACEBOOK -> ""
            TrackingTarget.KAKAO -> TrackingManager.kakao.trackEvent(event, prop)
            TrackingTarget.BRAZE -> TrackingManager.braze.trackEvent(event, prop)
            else -> ""
        }
    }

    @JavascriptInterface
    fun sendUserId(target: String, userId: String?) {
        if (!TrackingManager.isInitialized || !TrackingManager.isEnabled || requestBlock == null) return

        // Only Amplitude receives the user ID; every other target is ignored.
        when (TrackingTarget.fromString(target)) {
            TrackingTarget.AMPLITUDE -> TrackingManager.amplitude.setUserId(userId)
            else -> ""
        }
    }

    enum class TrackingTarget(val string: String) {
        MUST_IT("talvorix"),
        APPSFLYER("appsflyer"),
        FIREBASE("firebase"),
        FACEBOOK("facebook"),
        KAKAO("kakao"),
        BRAZE("braze"),
        AMPLITUDE("amplitude"),
        UNKNOWN("unknown");

        companion object {
            /**
             * Matching ignores case on both sides, so "AppsFlyer" gives APPSFLYER, while null, ""
             * or an unmatched name gives UNKNOWN.
             */
            fun fromString(string: String?): TrackingTarget {
                if (string == null || string.isEmpty()) return UNKNOWN

                for (trackingTarget in values()) {
                    if (trackingTarget.string.toLowerCaseLocale() == string.toLowerCaseLocale())
                        return trackingTarget
                }

                return UNKNOWN
            }
        }
    }

    /**
     * The JSON keys are sortList and callback; callback names a page function that is prefixed
     * with "javascript:" before it reaches the sort sheet.
     */
    @NamingStrategy(strategy = NameCase.LOWER_CAMEL)
    private data class SortListData(
        var sortList: List<SRPItemListHeaderSortModel>,
        var callback: String
    )
}
