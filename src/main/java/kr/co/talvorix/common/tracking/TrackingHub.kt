/*
 * Gathers per-platform tracking pairs from six lazily created trackers and passes them to a
 * callback when a view is clicked or toggled. Callers set up the trackers through chainable
 * configure methods or their aliases and then call attachSendingListener. On each event the hub
 * first runs the stored click or checked listener and then calls getAllPairs, so the builder
 * lambdas run at event time, not at setup time. Results are maps keyed by Platform.key, and a
 * platform whose tracker returns null is left out.
 */
package kr.co.talvorix.common.tracking

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import kotlin.reflect.KClass
import kr.co.talvorix.MainApplication
import kr.co.talvorix.common.tracking.amplitude.EventPairBuilder
import kr.co.talvorix.common.tracking.appsflyer.SearchTracker
import kr.co.talvorix.common.tracking.braze.BrazeScreenMapper
import kr.co.talvorix.common.tracking.facebook.FacebookSearchLogger
import kr.co.talvorix.common.tracking.firebase.FirebaseScreenTracker
import kr.co.talvorix.common.tracking.kakao.SearchTracker as KakaoSearchTracker
import kr.co.talvorix.etc.extension.getVibrator
import kr.co.talvorix.etc.extension.vibrateOneShot

/**
 * TrackingHub
 * - Android에 있는 여러 tracker들을 한 곳에서 모아 사용할 수 있도록 합니다.
 */
class TrackingHub(
    val context: Context,
) {
    /**
     * Each tracker is built with the hub's context only on first access, so a platform that is
     * never touched is never constructed.
     */
    private val firebaseLazy = lazy { FirebaseScreenTracker(context) }
    private val appsFlyerLazy = lazy { SearchTracker(context) }
    private val kakaoLazy = lazy { KakaoSearchTracker(context) }
    private val facebookLazy = lazy { FacebookSearchLogger(context) }
    private val brazeLazy = lazy { BrazeScreenMapper(context) }
    private val amplitudeLazy = lazy { EventPairBuilder(context) }
    /**
     * The vibrator comes from the application instance, not from context, and is resolved only
     * when a click with a positive duration runs.
     */
    private val vibratorLazy = lazy { MainApplication.instance.getVibrator() }

    private val amplitudeTracker get() = amplitudeLazy.value
    private val appsFlyerTracker get() = appsFlyerLazy.value
    private val brazeTracker get() = brazeLazy.value
    private val facebookTracker get() = facebookLazy.value
    private val firebaseTracker get() = firebaseLazy.value
    private val kakaoTracker get() = kakaoLazy.value
    private val vibrator get() = vibratorLazy.value

    /**
     * These are read when an event fires, not when attachSendingListener runs, so they can be set
     * before or after attaching.
     */
    private var checkedChangeListener: CompoundButton.OnCheckedChangeListener? = null
    private var clickListener: View.OnClickListener? = null

    /**
     * The key strings become the map keys in getAllPairs and getPairsForType; for example, a
     * Firebase pair is stored under "firebase".
     */
    enum class Platform(val key: String) {
        Firebase("firebase"),
        AppsFlyer("appsflyer"),
        Kakao("kakao"),
        Facebook("facebook"),
        Braze("braze"),
        Amplitude("amplitude"),
    }

    /**
     * Every configure method returns this hub through apply, so calls can be chained; the
     * receiver-lambda variants run the block directly on the tracker.
     */
    fun configureAppsFlyer(builder: SearchTracker.() -> Unit) = apply { appsFlyerTracker.apply(builder) }
    fun configureAmplitude(builder: () -> Any?) = apply { amplitudeTracker.setEventBuilder(builder) }
    fun configureBraze(builder: () -> Any?) = apply { brazeTracker.setEventBuilder(builder) }
    fun configureFacebook(builder: FacebookSearchLogger.() -> Unit) = apply { facebookTracker.apply(builder) }
    fun configureFirebase(builder: () -> Bundle?) = apply { firebaseTracker.setBundleBuilder(builder) }
    fun configureFirebaseLazy(builder: () -> Any?) = apply { firebaseTracker.setEventBuilder(builder) }
    fun configureKakao(builder: KakaoSearchTracker.() -> Unit) = apply { kakaoTracker.apply(builder) }

    /**
     * [EventPairBuilder]에 문자열 builder를 설정합니다.
     */
    fun configureAmplitudeSupplier(builder: () -> String) = apply { amplitudeTracker.setStringBuilder(builder) }

    /**
     * The DSL names the callers use for the configure calls and the click listener.
     */
    fun firebaseEvent(builder: () -> Bundle?) = configureFirebase(builder)
    /**
     * firebaseEvent, bundle and withFirebase all set the Firebase bundle builder, while firebase
     * and trackingInfo set the Firebase event builder instead.
     */
    fun bundle(builder: () -> Bundle?) = configureFirebase(builder)
    fun withFirebase(builder: () -> Bundle?) = configureFirebase(builder)
    fun firebase(builder: () -> Any?) = configureFirebaseLazy(builder)
    fun trackingInfo(builder: () -> Any?) = configureFirebaseLazy(builder)
    fun amplitudeEvent(builder: () -> Any?) = configureAmplitude(builder)
    fun amplitude(builder: () -> Any?) = configureAmplitude(builder)
    fun amplitudeInfo(builder: () -> Any?) = configureAmplitude(builder)
    fun vibrateClickEvent(vibrateMillis: Long, listener: View.OnClickListener) =
        setClickListenerWithVibration(vibrateMillis, listener)
    /**
     * This uses the default duration of 0, so it never vibrates.
     */
    fun onClick(listener: View.OnClickListener) = setClickListenerWithVibration(listener = listener)

    /**
     * 버튼 Click, CheckChange 시 각 tracker들의 이벤트를 [sending]에 전달합니다.
     */
    fun attachSendingListener(view: View?, sending: ((tracking: Map<String, Pair<*, *>>) -> Unit)?) {
        // A null view falls into the else branch, where the safe call does nothing. For a
        // CompoundButton only the checked-change listener is wired, so the stored clickListener is
        // not called for it.
        when (view) {
            is CompoundButton -> view.setOnCheckedChangeListener { button, isChecked ->
                this.checkedChangeListener?.onCheckedChanged(button, isChecked)
                // The pairs are rebuilt on every toggle, after the checked listener has run.
                sending?.invoke(this.getAllPairs())
            }
            else -> view?.setOnClickListener {
                this.clickListener?.onClick(it)
                sending?.invoke(this.getAllPairs())
            }
        }
    }

    /**
     * 클릭시 진동 후 [listener]를 호출하는 click listener를 설정합니다.
     */
    fun setClickListenerWithVibration(
        vibrateMillis: Long = 0L,
        listener: View.OnClickListener, // Supply the actual click.
    ) = apply {
        // This replaces any earlier click listener. For example, vibrateClickEvent(30, l) vibrates
        // for 30 ms and then calls l with the same view.
        this.clickListener = View.OnClickListener {
            // A zero or negative duration skips the vibrator, so it is never created for those
            // clicks.
            if (vibrateMillis > 0L) vibrator.vibrateOneShot(vibrateMillis)
            listener.onClick(it)
        }
    }

    /**
     * All pairs
     */
    fun getAllPairs(): HashMap<String, Pair<*, *>> {
        // Each call builds a fresh map, and doing so creates all six trackers if they do not exist
        // yet.
        val tracking = hashMapOf<String, Pair<*, *>>()
        firebaseTracker.buildPair()?.let { pair ->
            tracking[Platform.Firebase.key] = pair
        }
        appsFlyerTracker.buildPair()?.let { pair ->
            tracking[Platform.AppsFlyer.key] = pair
        }
        kakaoTracker.buildPair()?.let { pair ->
            tracking[Platform.Kakao.key] = pair
        }
        facebookTracker.buildPair()?.let { pair ->
            tracking[Platform.Facebook.key] = pair
        }
        brazeTracker.buildPair()?.let { pair ->
            tracking[Platform.Braze.key] = pair
        }
        amplitudeTracker.buildPair()?.let { pair ->
            tracking[Platform.Amplitude.key] = pair
        }
        return tracking
    }

    /**
     * 스크린 타입과 argument들을 각 tracker의 스크린 이벤트로 변환합니다.
     */
    fun getPairsForType(type: KClass<*>, args: Bundle): HashMap<String, Pair<*, *>> {
        // Kakao and Facebook are not consulted here, so their keys never appear in this result.
        val tracking = hashMapOf<String, Pair<*, *>>()
        firebaseTracker.trackScreen(type, args)?.let { pair ->
            tracking[Platform.Firebase.key] = pair
        }
        appsFlyerTracker.mapScreen(type, args)?.let { pair ->
            tracking[Platform.AppsFlyer.key] = pair
        }
        brazeTracker.mapScreenEvent(type, args)?.let { pair ->
            tracking[Platform.Braze.key] = pair
        }
        amplitudeTracker.buildScreenEvent(type, args)?.let { pair ->
            tracking[Platform.Amplitude.key] = pair
        }
        return tracking
    }
}
