/*
 * Sets up the Braze SDK for push and deep links, then acts as the app's Braze sink. The init block
 * configures Braze, installs a deep link handler that opens links in NewMainActivity, and builds a
 * Retrofit DeviceApi client from an ApiClient setup. Event and sink calls are passed on to the
 * wrapped BrazeTracker, while opt-in flags and attributes fetched from the server are written
 * straight to Braze's current user. The Braze instance is resolved lazily, so it is first fetched
 * after configure has run. The set… methods at the end are aliases onto a few underlying methods.
 */
package kr.co.talvorix.common.tracking.braze

import app.builder.CombinedSink
import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.braze.Braze
import com.braze.IBrazeDeeplinkHandler
import com.braze.configuration.BrazeConfig
import com.braze.enums.Channel
import com.braze.ui.BrazeDeeplinkHandler
import com.braze.ui.actions.NewsfeedAction
import com.braze.ui.actions.UriAction
import config.Config
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.co.talvorix.MainApplication
import kr.co.talvorix.arklibrary.api.ApiClient
import kr.co.talvorix.arklibrary.api.ApiResultCallAdapterFactory
import kr.co.talvorix.arklibrary.api.ClientCaches
import kr.co.talvorix.arklibrary.core.AppPreferences
import kr.co.talvorix.arklibrary.util.extentions.formatDateTime
import kr.co.talvorix.common.api.createAuthHeaders
import kr.co.talvorix.common.api.AuthInterceptor
import kr.co.talvorix.common.api.DeviceApi
import kr.co.talvorix.common.auth.CredentialManager
import kr.co.talvorix.etc.extension.handleApiResult
import kr.co.talvorix.ui.new_main.ui.NewMainActivity
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

class BrazeTracker2(context: Context) : CombinedSink {
    /**
     * Built before the init block's Braze.configure call, since property initializers run in
     * declaration order ahead of init.
     */
    private val brazeWrapper: BrazeTracker = BrazeTracker(context)
    /**
     * Lazy so Braze.getInstance is deferred until the braze getter is first read, which can only
     * happen after init has configured the SDK.
     */
    private val brazeInstance: Lazy<Braze> = lazy { Braze.getInstance(context) }
    private var enabled = true
    private val deeplinkHandler: IBrazeDeeplinkHandler
    val apiService: DeviceApi

    init {
        // Push deep links are handled by the SDK itself, which then calls the handler installed
        // below.
        val brazeConfig = BrazeConfig.Builder()
            .setApiKey(Config.Braze.apiKey)
            .setCustomEndpoint("https://sdk.iad-05.braze.com")
            .setIsFirebaseCloudMessagingRegistrationEnabled(true)
            .setFirebaseCloudMessagingSenderIdKey(Config.Firebase.senderIdKey)
            .setHandlePushDeepLinksAutomatically(true)
            .build()

        Braze.configure(context, brazeConfig)

        deeplinkHandler = object : IBrazeDeeplinkHandler {
            override fun createUriActionFromUri(
                uri: Uri,
                extras: Bundle?,
                openInWebView: Boolean,
                channel: Channel
            ): UriAction {
                // Passes false for openInWebView whatever the caller requested, so every action is
                // built without the webview flag.
                return UriAction(uri, extras, false, channel)
            }

            override fun createUriActionFromUrlString(
                url: String,
                extras: Bundle?,
                openInWebView: Boolean,
                channel: Channel
            ): UriAction {
                return UriAction(Uri.parse(url), extras, false, channel)
            }

            override fun getIntentFlags(intentFlagPurpose: IBrazeDeeplinkHandler.IntentFlagPurpose): Int {
                return IBrazeDeeplinkHandler.IntentFlagPurpose.NOTIFICATION_ACTION_WITH_DEEPLINK.ordinal
            }

            override fun gotoUri(context: Context, uriAction: UriAction) {
                // Sends every link to NewMainActivity.open with the action's URI, in place of the
                // SDK's own navigation.
                NewMainActivity.open(context, uriAction.uri)
            }

            override fun gotoNewsFeed(context: Context, newsfeedAction: NewsfeedAction) {
                newsfeedAction.execute(context)
            }
        }

        // Registers the handler globally, so every Braze deep link from this point on goes through
        // it.
        BrazeDeeplinkHandler.setBrazeDeeplinkHandler(deeplinkHandler)

        val apiClient = ApiClient<Unit>()
        apiClient.setBaseUrlProvider { Config.UrlConfig2.apiBaseUrl() }
        apiClient.setHttpOptionsProvider {
            // Each run of the options provider builds a fresh CredentialManager over
            // AppPreferences for the headers and a second one for the interceptor.
            createAuthHeaders(CredentialManager(AppPreferences(context))).apply {
                addInterceptor { AuthInterceptor(CredentialManager(AppPreferences(context))) }
            }
        }
        if (apiClient.responseParser == null && Unit::class.java != Unit::class.java &&
            Unit::class.java != Void::class.java
        ) {
            throw IllegalStateException("responseParser must be set with Envelope")
        }
        // Has to come before the slash check, because last() on an empty string would throw
        // NoSuchElementException.
        check(apiClient.baseUrl.isNotBlank()) { "baseUrl must be set" }
        // Retrofit requires the base URL to end with a slash
        if (apiClient.baseUrl.last() != '/') {
            apiClient.baseUrl = apiClient.baseUrl + "/"
        }
        // Retrofit tries converter factories in the order they are added, so the scalars converter
        // takes String bodies before the Unit converter and the default converter are tried.
        apiService = Retrofit.Builder()
            .baseUrl(apiClient.baseUrl)
            .client(apiClient.createHttpClient())
            .addCallAdapterFactory(ApiResultCallAdapterFactory())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(apiClient.converterFor(Unit::class.java))
            .addConverterFactory(ClientCaches.defaultConverter)
            .build()
            .create(DeviceApi::class.java)
    }

    private val braze: Braze
        get() {
            return brazeInstance.value
        }

    override fun putString2(key: String, value: String) {
        brazeWrapper.putString2(key, value)
    }

    override fun putBundle(key: String, value: Bundle) {
        brazeWrapper.putBundle(key, value)
    }

    /**
     * Behaves the same as putString2 but accepts null key and value.
     */
    fun trackEvent(key: String?, value: String?) {
        brazeWrapper.putString2(key, value)
    }

    fun setCustomAttribute(key: String?, value: Any?) {
        // Goes to the wrapper's logTypedEvent; it does not write to the current user the way the
        // opt-in methods below do.
        brazeWrapper.logTypedEvent(key, value)
    }

    fun logNightPushOptIn(optIn: Boolean) {
        // For example, optIn=false sends event brz_nightpush_off through putBundle with key
        // off_date holding today's date as yy-MM-dd.
        val eventName = if (optIn) "brz_nightpush_on" else "brz_nightpush_off"
        val dateStr = LocalDateTime.now().formatDateTime("yy-MM-dd")
        val data = Bundle()
        val dateKey = if (optIn) "on_date" else "off_date"
        data.putString(dateKey, dateStr)
        putBundle(eventName, data)
    }


    fun logPushOptIn(optIn: Boolean) {
        // Same shape as logNightPushOptIn; only the event names differ.
        val eventName = if (optIn) "brz_push_on" else "brz_push_off"
        val dateStr = LocalDateTime.now().formatDateTime("yy-MM-dd")
        val data = Bundle()
        val dateKey = if (optIn) "on_date" else "off_date"
        data.putString(dateKey, dateStr)
        putBundle(eventName, data)
    }

    fun setAdvertisingId(context: Context) {
        val deviceInfo = MainApplication.instance.deviceInfoHelper
        val adId: String = deviceInfo.getAdId()
        val limitAdTracking: Boolean = deviceInfo.isLimitAdTrackingEnabled
        // Uses Braze.getInstance directly with the given context rather than the lazy instance.
        Braze.getInstance(context).setGoogleAdvertisingId(adId, limitAdTracking)
    }

    fun fetchAndApplyAttributes(
        userId: String
    ) =
        CoroutineScope(Dispatchers.IO).launch {
            val customAttributes = apiService.getCustomAttributes(userId).handleApiResult()
            val userObject = braze.currentUser
            customAttributes?.attributes?.forEach {
                userObject?.setCustomAttribute(it.key, it.value)
            }
        }

    fun setNightPushUserAttribute(optIn: Boolean) {
        // When Braze has no current user, the safe call skips the write silently.
        val userObject = braze.currentUser
        if (optIn) {
            userObject?.setCustomUserAttribute("nightpush_optin", "Y")
        } else {
            userObject?.setCustomUserAttribute("nightpush_optin", "N")
        }
    }

    fun setPushUserAttribute(optIn: Boolean) {
        // Stores "Y" or "N" under push_optin rather than a boolean.
        val userObject = braze.currentUser
        if (optIn) {
            userObject?.setCustomUserAttribute("push_optin", "Y")
        } else {
            userObject?.setCustomUserAttribute("push_optin", "N")
        }
    }

    fun changeUser(userId: String?) {
        // setUserId below is only another name for this call.
        brazeWrapper.changeUser2(userId)
    }

    fun setUserId(userId: String?) = changeUser(userId)

    /**
     * Called once the advertising id is known.
     */
    fun initialize(context: Context) = setAdvertisingId(context)

    // The names the push settings and the push popup use: "…Enabled" and the popup's plain names
    // set the attribute, "…TrackingEnabled" and "…Popup" log the opt-in event.
    fun setEventPushEnabled(optIn: Boolean) = setPushUserAttribute(optIn)
    fun setEventPushTrackingEnabled(optIn: Boolean) = logPushOptIn(optIn)
    fun setNightPushEnabled(optIn: Boolean) = setNightPushUserAttribute(optIn)
    fun setNightPushTrackingEnabled(optIn: Boolean) = logNightPushOptIn(optIn)
    fun setPushEvent(optIn: Boolean) = setPushUserAttribute(optIn)
    fun setPushEventPopup(optIn: Boolean) = logPushOptIn(optIn)
    fun setPushNight(optIn: Boolean) = setNightPushUserAttribute(optIn)
    /**
     * For example, setPushNight(true) followed by setPushNightPopup(true) both sets
     * nightpush_optin to Y and logs brz_nightpush_on.
     */
    fun setPushNightPopup(optIn: Boolean) = logNightPushOptIn(optIn)

    companion object
}
