package com.kakao.ad.tracker

import android.content.Intent
import android.net.ConnectivityManager
import com.kakao.ad.billing.PurchaseQuery
import com.kakao.ad.common.json.AppInstall
import com.kakao.ad.common.json.AppLaunch
import com.kakao.ad.common.json.Device
import com.kakao.ad.common.json.Event
import com.kakao.ad.common.json.InAppPurchase
import com.kakao.ad.common.json.Page
import com.kakao.ad.common.json.Sdk
import com.kakao.ad.common.json.Site
import com.kakao.ad.common.json.Tracker
import com.kakao.ad.env.AppInfo
import com.kakao.ad.env.KeyValueStore
import com.kakao.ad.env.NetworkUtils

/**
 * 광고 트래커<br>
 * 설치 및 이벤트 트래킹 지원<br>
 */
class AdTracker(private val trackId: String/** 트래커 식별자 */) {

    /**
     * 광고 설치 및 인입경로를 저장하는 클래스<br>
     */
    internal companion object InstallStore {

        /**
         * 이전 설치 Event 를 트래킹 유무를 Storage 에 저장<br>
         */
        internal var installed: Boolean
            get() = KeyValueStore.getString("kakao-ad-tracker-installed", null) == "Y"
            set(value) {
                // Storing null for false means "false" and "never set" read the same, since the
                // getter only accepts "Y".
                KeyValueStore.putString("kakao-ad-tracker-installed", if (value) "Y" else null)
            }

        /**
         * 설치 유입 경로<br>
         */
        internal var installReferrer: String?
            get() = KeyValueStore.getString("kakao-ad-tracker-install-referrer", null)
            set(value) {
                KeyValueStore.putString("kakao-ad-tracker-install-referrer", value)
            }

        /**
         * 설치 유입 경로를 체크하는 동작을 한번만 하기 위해 체크 유무를 저장하는 프로퍼티<br>
         */
        internal var installReferrerChecked: Boolean
            get() = KeyValueStore.getString("kakao-ad-tracker-install-referrer-checked", null) == "Y"
            set(value) {
                KeyValueStore.putString("kakao-ad-tracker-install-referrer-checked", if (value) "Y" else null)
            }

    }

    /**
     * The package name is sent as the site identifier on every event.
     */
    private val siteIdentifier = AppInfo.packageName // 아이디
    /**
     * A missing or blank version name is reported as "UNKNOWN".
     */
    private val appVersion = AppInfo.versionName?.takeUnless { it.isBlank() } ?: "UNKNOWN" // 앱 버전
    private val eventSender = EventSender()

    init {
        // 설치 이벤트와 실행 이벤트를 전송하고 referrer 값을 가져오는 초기화를 진행한다.
        AppInfo.observeAppLifecycle { subscription, isForeground ->
            if (isForeground) {
                // Cancelled first, so each AdTracker sends AppLaunch only for the first foreground
                // it sees.
                subscription.cancel() // Application Foreground 이벤트는 한번만 처리한다.

                if (InstallStore.installed.not()) {
                    // The stored flag is shared by all instances, so only the first foreground
                    // ever sends AppInstall; it is set before the event is queued.
                    InstallStore.installed = true
                    forwardEvent(AppInstall()) // App 설치 이벤트를 전송한다.
                }
                forwardEvent(AppLaunch()) // App 실행 이벤트를 전송한다.

                // referrer 값이 없다고 해도 App 실행시 한번만 초기화 한다.
                if (InstallStore.installReferrerChecked.not()) {
                    // The callback stores the referrer and marks it checked, so the fetch repeats
                    // on later launches until it reports once.
                    InstallReferrerFetcher.connect(InstallReferrerCallback)
                }
            }
        }
    }

    /**
     * Track 이벤트를 전송하기 위한 기능<br>
     *
     * @param event : 트랙하기 위한 이벤트
     */
    fun track(event: Event) {
        // The tracker is built in the ad info callback, so the referrer and network state are read
        // then; events tracked before the referrer arrives carry no page.
        AdIdManager.fetchAdInfo(AppInfo.context) { adId, isLimitAdTrackingEnabled ->
            val tracker = Tracker().apply {
                track_id = trackId // 트래커 아이디
                site = Site().apply {
                    identifier = siteIdentifier
                    app_version = appVersion
                }
                sdk = Sdk().apply {
                    type = "AA"
                    version = "0.3.9" // Tracker 버전
                }

                device = Device().apply {
                    // AdTracking Limit 사용 여부에 따라 ad_id 와 dnt 를 설정한다.
                    if (isLimitAdTrackingEnabled == true) {
                        ad_id = null
                        dnt = "Y"
                    } else {
                        ad_id = adId ?: "00000000-0000-0000-0000-000000000000"
                        dnt = "N"
                    }

                    // A missing or blank operator name is reported as "UNKNOWN".
                    carrier = NetworkUtils.networkOperator2?.takeUnless { it.isBlank() } ?: "UNKNOWN" // 네트워트 사업자
                    // Every mobile connection is reported as "3G", and a null type is reported as
                    // "OFFLINE".
                    network = when (NetworkUtils.networkType) {
                        ConnectivityManager.TYPE_MOBILE -> "3G"
                        ConnectivityManager.TYPE_WIFI -> "WIFI"
                        null -> "OFFLINE"
                        else -> "UNKNOWN"

                    }
                }

                // The event code is the event's simple class name, so renaming an Event subclass
                // changes the code sent.
                event_code = event.javaClass.simpleName // 이벤트 코드
                params = event // 파라미터
                // A blank referrer is treated as absent and page stays unset.
                InstallStore.installReferrer?.takeUnless { it.isBlank() }?.let {
                    page = Page().apply {
                        ref_url = it
                    }
                }

            }

            eventSender.enqueue(tracker)
        }
    }

    fun trackPurchaseIntent(intent: Intent) {
        // Purchases found here go through forwardEvent, so they carry this tracker's id.
        PurchaseQuery.purchaseFromIntent(AppInfo.context, intent, ::forwardEvent)
    }

    fun trackPurchaseData(data: String) {
        PurchaseQuery.purchaseFromData(AppInfo.context, data, ::forwardEvent)
    }

    /**
     * 자동으로 체크된 이벤트를 외부로 전달하기 위한 메서드<br>
     */
    private fun forwardEvent(event: Event) {
        track(event)
    }
}
