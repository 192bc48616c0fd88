/*
 * Sets up the app process once at launch. It initializes Firebase and Hilt, then logging and
 * tracking, installs custom Gson deserializers into Arkson, and reports a previous crash on
 * non-release builds. It also records the advertising and Firebase installation IDs, hooks Braze
 * into activity lifecycles, configures Lottie networking, and routes AppsFlyer deep links to
 * SchemeActivity. The injected helpers can be used only after super.onCreate(), so every step that
 * reads them comes after that call.
 */
package kr.co.talvorix

import android.content.Intent
import android.net.Uri
import android.util.Log
import com.airbnb.lottie.Lottie
import com.airbnb.lottie.LottieConfig
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLinkResult
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.support.BrazeLogger
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.installations.FirebaseInstallations
import com.google.gson.GsonBuilder
import config.Config
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kr.co.talvorix.arklibrary.arkson.Arkson
import kr.co.talvorix.arklibrary.core.AppPreferences
import kr.co.talvorix.arklibrary.core.ArkApplication
import kr.co.talvorix.arklibrary.webkit.WebViewErrorHandler
import kr.co.talvorix.common.auth.AuthManager
import kr.co.talvorix.common.device.DeviceIdManager
import kr.co.talvorix.common.log.LogEventType
import kr.co.talvorix.common.log.TraceLogger
import kr.co.talvorix.common.tracking.TrackingManager
import kr.co.talvorix.common.ui.badge.CartBadgeRefresher
import kr.co.talvorix.data.serialize.BrandTabModuleDataDeserializer
import kr.co.talvorix.data.serialize.CategoryItemPageDataDeserializer
import kr.co.talvorix.data.serialize.ModuleListDataDeserializer
import kr.co.talvorix.data.serialize.SimpleItemGridDataDeserializer
import kr.co.talvorix.data.serialize.SingleModuleDataDeserializer
import kr.co.talvorix.data.serialize.TabModuleDataDeserializer
import kr.co.talvorix.etc.create
import model.ModuleListData
import model.SingleModuleData
import app.module.data.ConvertedBrandTabModuleData
import app.module.data.ConvertedCategoryItemPageData
import app.module.data.ConvertedTabModuleData
import app.module.data.SimpleItemGridData

@HiltAndroidApp
open class MainApplication : BaseApplication() {
    lateinit var appPref: AppPreferences
        @Inject set
    lateinit var authSessionHelper: AuthManager
        @Inject set
    lateinit var crashlytics: FirebaseCrashlytics
        @Inject set
    lateinit var deviceInfoHelper: DeviceIdManager
        @Inject set
    lateinit var badgeSyncHelper: CartBadgeRefresher
        @Inject set

    /**
     * Both accessors cast ArkApplication's singleton with a hard cast, so they throw
     * ClassCastException if that singleton is not a MainApplication.
     */
    companion object {
        val instance: MainApplication
            @JvmName("instance") get() = getInstance()

        fun getInstance(): MainApplication {
            return ArkApplication.getInstance() as MainApplication
        }
    }

    /**
     * A function object so that Arkson.configure can apply the registrations to whatever
     * GsonBuilder it passes in; each adapter is bound to that exact class, not to its subclasses.
     */
    object GsonDeserializerSetup: (GsonBuilder) -> Unit {
        override fun invoke(gson: GsonBuilder) {
            registerDeserializers(gson)
        }

        private fun registerDeserializers(gson: GsonBuilder) {
            gson.registerTypeAdapter(
                SimpleItemGridData::class.java,
                SimpleItemGridDataDeserializer()
            )
            gson.registerTypeAdapter(
                ConvertedTabModuleData::class.java,
                TabModuleDataDeserializer()
            )
            gson.registerTypeAdapter(
                ConvertedCategoryItemPageData::class.java,
                CategoryItemPageDataDeserializer()
            )
            gson.registerTypeAdapter(
                ConvertedBrandTabModuleData::class.java,
                BrandTabModuleDataDeserializer()
            )
            gson.registerTypeAdapter(
                ModuleListData::class.java,
                ModuleListDataDeserializer()
            )
            gson.registerTypeAdapter(
                SingleModuleData::class.java,
                SingleModuleDataDeserializer()
            )
        }
    }

    override fun onCreate() {
        // Hilt fills the @Inject fields during super.onCreate(), so they must not be read before
        // this call. The injected FirebaseCrashlytics needs the default FirebaseApp, built from the
        // google_app_id / google_api_key / project_id resources.
        FirebaseApp.initializeApp(this)
        super.onCreate()

        // Runs right after injection, so APP_START is logged before any of the tracking or SDK
        // setup below.
        TraceLogger.logEvent(LogEventType.APP_START) // 앱 론치 로그 출력

        TrackingManager.initialize(this)
        Arkson.configure(GsonDeserializerSetup)
        // Reads the injected crashlytics field, so it must stay after super.onCreate().
        reportPreviousCrash()

        deviceInfoHelper.resolveAdId(this)

        // The installation ID arrives asynchronously and is stored only on success; if the task
        // fails, no ID is set and nothing is retried here.
        FirebaseInstallations.getInstance().id.addOnSuccessListener { installationId ->
            deviceInfoHelper.setInstallationId(installationId)
        }

        // Lifecycle callbacks see only activities created after registration, so this must happen
        // before any activity starts.
        registerActivityLifecycleCallbacks(BrazeActivityLifecycleCallbackListener())
        BrazeLogger.logLevel = Log.VERBOSE

        initLottie()
        subscribeDeepLinks()

        // If the first call throws and WebViewErrorHandler reports the error as handled, the call
        // is made once more; a second failure, or an unhandled first one, is thrown out of
        // onCreate.
        try {
            initRetry()
        } catch (e: Exception) {
            if (WebViewErrorHandler.handleWebViewException(this, e)) {
                initRetry()
            }
        }
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Only the two most severe levels clear the inherited cache; for example,
        // TRIM_MEMORY_UI_HIDDEN keeps it.
        if (level == TRIM_MEMORY_COMPLETE || level == TRIM_MEMORY_RUNNING_CRITICAL) {
            cache.clear()
        }
    }

    private fun subscribeDeepLinks() {
        AppsFlyerLib.getInstance().subscribeForDeepLink { result ->
            handleDeepLink(this, result)
        }
    }

    /**
     * Only a FOUND result with a non-null deep link starts an activity; NOT_FOUND and ERROR are
     * ignored. If deepLinkValue is null, the intent carries no data, and SchemeActivity then just
     * finishes. FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
     * application context, not from an activity.
     */
    private fun handleDeepLink(application: MainApplication, result: DeepLinkResult) {
        val deepLink = result.deepLink
        if (result.status == DeepLinkResult.Status.FOUND && deepLink != null) {
            val intent = Intent(application, SchemeActivity::class.java).apply {
                data = deepLink.deepLinkValue?.let { Uri.parse(it) }
                action = Intent.ACTION_VIEW
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            application.startActivity(intent)
        }
    }

    private fun initRetry() {}

    private fun initLottie() {
        Lottie.initialize(LottieConfig.Builder().setNetworkFetcher(create()).build())
    }

    private fun reportPreviousCrash() {
        // Runs only on non-release builds, and records the user agent as the message of a
        // synthetic Throwable.
        if (!Config.isRelease) {
            if (crashlytics.didCrashOnPreviousExecution()) {
                crashlytics.log("Acme Crash")
                crashlytics.recordException(
                    Throwable(getInstance().appInfo.getUserAgent())
                )
            }
        }
    }
}
