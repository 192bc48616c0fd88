/*
 * Single object that holds one wrapper per analytics SDK, created by initialize, and routes
 * TrackingHub output to them. The accessors throw IllegalStateException until initialize has run.
 * Each tracking call builds a new TrackingHub on MainApplication.instance, optionally runs the
 * caller's block on it and takes its per-platform pairs. Events go to all six SDKs, trackScreen
 * output goes only to Amplitude, and logScreen output goes to Firebase and AppsFlyer. The nested
 * web client forwards tracking URLs loaded in a WebView.
 */
package kr.co.talvorix.common.tracking

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.logging.AppLogger
import app.ui.model.LoginUserInfo
import kotlin.reflect.KClass
import kr.co.talvorix.MainApplication
import kr.co.talvorix.arklibrary.util.extentions.getQueryParam
import kr.co.talvorix.arklibrary.webkit.UrlOverrideHandler
import kr.co.talvorix.common.tracking.amplitude.AnalyticsTrackerWrapper
import kr.co.talvorix.common.tracking.appsflyer.AppsFlyerManager
import kr.co.talvorix.common.tracking.braze.BrazeTracker2
import kr.co.talvorix.common.tracking.facebook.FacebookTrackerFacade
import kr.co.talvorix.common.tracking.firebase.DynamicLinkTracker
import kr.co.talvorix.common.tracking.kakao.KakaoAnalytics

object TrackingManager {

    /**
     * The object itself, for callers that reach it as TrackingManager.instance.
     */
    val instance: TrackingManager
        get() = this

    /**
     * Null until initialize runs.
     */
    private var firebaseTracker: DynamicLinkTracker? = null
    private var appsFlyerTracker: AppsFlyerManager? = null
    private var kakaoTracker: KakaoAnalytics? = null
    private var facebookTracker: FacebookTrackerFacade? = null
    private var brazeTracker: BrazeTracker2? = null
    private var amplitudeTracker: AnalyticsTrackerWrapper? = null
    @JvmStatic
    val firebase: DynamicLinkTracker
        get() = firebaseTracker ?: throw IllegalStateException("Tracking object is not initialized!")
    @JvmStatic
    val appsFlyer: AppsFlyerManager
        get() = appsFlyerTracker ?: throw IllegalStateException("Tracking object is not initialized!")
    @JvmStatic
    val kakao: KakaoAnalytics
        get() = kakaoTracker ?: throw IllegalStateException("Tracking object is not initialized!")
    @JvmStatic
    val facebook: FacebookTrackerFacade
        get() = facebookTracker ?: throw IllegalStateException("Tracking object is not initialized!")
    @JvmStatic
    val braze: BrazeTracker2
        get() = brazeTracker ?: throw IllegalStateException("Tracking object is not initialized!")
    val amplitude: AnalyticsTrackerWrapper
        get() = amplitudeTracker ?: throw IllegalStateException("Tracking object is not initialized!")

    /**
     * Only this object can change it.
     */
    var isEnabled: Boolean = true
        private set

    @JvmStatic
    fun initialize(application: MainApplication) {
        // Each call replaces all six wrappers with new instances.
        firebaseTracker = DynamicLinkTracker(application)
        appsFlyerTracker = AppsFlyerManager(application)
        kakaoTracker = KakaoAnalytics(application)
        facebookTracker = FacebookTrackerFacade(application)
        brazeTracker = BrazeTracker2(application)
        amplitudeTracker = AnalyticsTrackerWrapper(application)
    }

    /**
     * True only after every field is set; initialize sets all six together.
     */
    @JvmStatic
    val isInitialized: Boolean
        get() = firebaseTracker !== null
                && appsFlyerTracker !== null
                && kakaoTracker !== null
                && facebookTracker !== null
                && brazeTracker !== null
                && amplitudeTracker !== null

    fun trackViewEvent(view: View, build: TrackingHub.(TrackingHub) -> Unit) {
        val trackingBuilder = TrackingHub(MainApplication.instance).apply { build(this) }
        // Pairs handed to the listener go through the same routing as trackEvent.
        trackingBuilder.attachSendingListener(view) { dispatchToSdks(it) }
    }

    fun handleDeepLink(intent: Intent) {
        // Throws if initialize has not run.
        firebase.handleIntent(intent)
    }

    /**
     * A platform with no entry is skipped. Each entry's first value must be a non-null String, or
     * the cast throws before the later SDKs are reached. Braze gets a user attribute, not an
     * event.
     */
    private fun dispatchToSdks(data: Map<String, Pair<*, *>>) {
        data[TrackingHub.Platform.Firebase.key]?.let { firebase.trackEvent(it.first as String, it.second) }
        data[TrackingHub.Platform.AppsFlyer.key]?.let { appsFlyer.trackEvent(it.first as String, it.second) }
        data[TrackingHub.Platform.Kakao.key]?.let { kakao.forwardEvent(it.first as String, it.second) }
        data[TrackingHub.Platform.Facebook.key]?.let { facebook.trackEvent(it.first as String, it.second) }
        data[TrackingHub.Platform.Amplitude.key]?.let { amplitude.setProperty(it.first as String, it.second) }
        data[TrackingHub.Platform.Braze.key]?.let { braze.setCustomAttribute(it.first as String, it.second) }
    }

    /**
     * AppsFlyer, Kakao and Facebook are not given the id.
     */
    fun setUserId(eid: String) {
        braze.changeUser(eid)
        firebase.setUserId(eid)
        amplitude.setUserId(eid)
    }

    fun clearUserId(nid: String?) {
        braze.changeUser(nid)
        firebase.setUserId(nid)
        // Braze and Firebase switch to nid, while Amplitude's id is cleared to null whatever nid
        // is.
        amplitude.setUserId(null)
    }

    fun setUserInfo(userInfo: LoginUserInfo?) {
        amplitude.saveUserInfo(userInfo)
    }

    fun trackScreen(type: KClass<*>, args: Bundle, build: TrackingHub.() -> Unit) {
        // Only the Amplitude entry is used, and it is appended with appendProperty rather than set
        // with setProperty.
        val pairs = TrackingHub(MainApplication.instance).apply(build).getPairsForType(type, args)
        dispatchAmplitude(pairs)
    }

    private fun dispatchAmplitude(data: HashMap<String, Pair<*, *>>) {
        data[TrackingHub.Platform.Amplitude.key]?.let {
            amplitude.appendProperty(it.first as String, it.second)
        }
    }

    /**
     * The block may use the hub as its receiver or as its parameter.
     */
    fun trackEvent(build: TrackingHub.(TrackingHub) -> Unit) {
        // build(this) passes the hub both as the receiver and as the argument.
        val pairs = TrackingHub(MainApplication.instance).apply { build(this) }.getAllPairs()
        dispatchToSdks(pairs)
    }

    /**
     * A configurer object, a (TrackingHub) -> Unit, in place of a block.
     */
    @JvmName("trackEventWith")
    fun <T : (TrackingHub) -> Unit> trackEvent(build: T) = trackEvent { build(it) }

    /**
     * Alias of trackEvent.
     */
    fun track(build: TrackingHub.(TrackingHub) -> Unit) = trackEvent(build)

    /**
     * Alias of trackEvent.
     */
    fun trackClick(build: TrackingHub.(TrackingHub) -> Unit) = trackEvent(build)

    fun logScreen(type: KClass<*>, args: Bundle) {
        // No caller block runs here, so the pairs come only from type and args.
        val pairs = TrackingHub(MainApplication.instance).getPairsForType(type, args)
        dispatchPostback(pairs)
    }

    inline fun <reified T : Any> logScreen(args: Bundle) = logScreen(T::class, args)

    private fun dispatchPostback(data: HashMap<String, Pair<*, *>>) {
        // Firebase receives the pair through trackExtra and AppsFlyer through trackPlainEvent, not
        // the trackEvent calls used for events.
        data[TrackingHub.Platform.Firebase.key]?.let { firebase.trackExtra(it.first as String, it.second) }
        data[TrackingHub.Platform.AppsFlyer.key]?.let { appsFlyer.trackPlainEvent(it.first as String, it.second) }
    }

    // Forwards "talvorix://tracking?eventName=...&eventValue=..." web URLs to the trackers.
    class TrackingWebClient : UrlOverrideHandler() {

        override fun shouldOverrideUrl(view: WebView?, lowerUrl: String?, request: WebResourceRequest?): Boolean {

            // The URL is read from currentUrl, not from the lowerUrl or request arguments.
            val uri = Uri.parse(currentUrl)

            val scheme = uri.getScheme() ?: ""
            val host = uri.getHost() ?: ""

            // Scheme and host are compared without regard to case, and a missing part becomes "",
            // which never matches.
            if (scheme.equals("talvorix", ignoreCase = true) && host.equals("tracking", ignoreCase = true)) {

                val eventName = currentUrl.getQueryParam("eventName")
                val eventValue = currentUrl.getQueryParam("eventValue")

                AppLogger.debug("$eventName - $eventValue")

                // Only Firebase, AppsFlyer and Kakao receive web events.
                firebase.putString2(eventName, eventValue)
                appsFlyer.putString2(eventName, eventValue)
                kakao.putString2(eventName, eventValue)
            }

            // Returns false in every case, including after a tracking URL has been forwarded.
            return false
        }
    }

}
