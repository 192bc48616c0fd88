/*
 * Hosts the main screen: it makes the window transparent, wires the app bar to the
 * bottom-navigation and badge delegates, sets up the navigation graph and then passes the launch
 * intent to the landing handler and to tracking. Most BottomNavHost and AppBadgeDataSource calls
 * are forwarded unchanged to GnbController or AppBadgeDataSourceDelegate. The companion's open()
 * is how other screens reach this activity: it chooses one of three intents for a uri and, when
 * called from another activity, finishes that caller. Destroying the activity outside a
 * configuration change ends the whole process.
 */
package kr.co.talvorix.ui.new_main.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.crashlytics.ktx.setCustomKeys
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.system.exitProcess
import kr.co.talvorix.MainApplication
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.arklibrary.arkson.Arkson
import kr.co.talvorix.common.tracking.TrackingManager
import kr.co.talvorix.common.ui.badge.AppBadgeDataSource
import kr.co.talvorix.common.ui.badge.AppBadgeDataSourceDelegate
import kr.co.talvorix.common.ui.gnb.BottomNavHost
import kr.co.talvorix.common.ui.gnb.GnbController
import kr.co.talvorix.common.ui.navigation.NavigationController
import kr.co.talvorix.common.ui.navigation.NavigationRouter
import kr.co.talvorix.databinding.NestedFragmentBinding
import kr.co.talvorix.etc.extension.isKnownHostUrl
import kr.co.talvorix.etc.extension.setWindowTransparency
import kr.co.talvorix.etc.extension.showAppPushDialog
import kr.co.talvorix.etc.setShadow
import app.logging.AppLogger
import app.route.IntentRouter

@AndroidEntryPoint
class NewMainActivity :
    HiltBaseActivity<MainViewModel, NestedFragmentBinding>(),
    BottomNavHost,
    AppBadgeDataSource {

    /**
     * Assigned only in setupNavigation during onCreate, so reading it earlier, for example from
     * onSupportNavigateUp, throws UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController
        private set
    private var fullScreen = false

    @Inject
    lateinit var appLandingHandler: IntentRouter
    lateinit var navHostFragment: NavHostFragment
        private set

    /** Delegate for handling Gnb Content. */
    private val gnbDelegate = GnbController()

    /** Delegate for handling Badge Content. */
    private val badgeDelegate = AppBadgeDataSourceDelegate()

    private val layoutId = R.layout.activity_new_main

    /**
     * createViewModel returns this same instance, so the base class and this activity share one
     * MainViewModel.
     */
    private val viewModel: MainViewModel by viewModels()

    private val viewBinding get() = getBinding() as NestedFragmentBinding

    /**
     * Passes the launch intent to the landing handler and to tracking.
     */
    private fun handleLandingIntent() {
        // What the launch intent stored (a link or a notification's URL) opens once home shows.
        if (appLandingHandler.handleIntent(this, intent)) appLandingHandler.openFromNotification(this, null)
        TrackingManager.handleDeepLink(intent)
    }

    private fun setupNavigation() {
        // The cast throws ClassCastException unless fragment_container in the layout holds a
        // NavHostFragment.
        navHostFragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        navController = navHostFragment.navController
        navController.setGraph(R.navigation.main_nav_graph)

        // The listener is added after setGraph, so it also fires straight away for the start
        // destination. Every destination other than the two excluded ids calls showAppPushDialog.
        navController.addOnDestinationChangedListener { controller, destination, args ->
            val destinationName = try {
                // An id with no resource name, such as one created in code, throws
                // NotFoundException, and the raw number is logged instead.
                resources.getResourceName(destination.id)
            } catch (e: Resources.NotFoundException) {
                destination.id.toString()
            }
            if (destination.id !in listOf(
                    R.id.firstPushDialogExcludedDestination,
                    R.id.secondPushDialogExcludedDestination,
                )
            ) {
                showAppPushDialog()
            }
            AppLogger.debug("Navigated to $destinationName")
        }
    }

    override fun attachBottomNavigationView(navigator: NavigationRouter, useColorFilter: Boolean, builder: () -> View) {
        gnbDelegate.attachBottomNavigationView(navigator, useColorFilter, builder)
    }

    override fun attachBadgeViews(
        lifecycleOwner: LifecycleOwner,
        cartCountView: TextView?,
        historyImageView: ImageView?,
        productLayout: ViewGroup?,
        productImageView: ImageView?,
    ) {
        badgeDelegate.attachBadgeViews(lifecycleOwner, cartCountView, historyImageView, productLayout, productImageView)
    }

    override fun getBadgeData(): LiveData<String?> {
        return badgeDelegate.getBadgeData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppLogger.debug(MainApplication.instance.appInfo.getUserAgent())

        // The splash screen library requires installSplashScreen to be called before
        // super.onCreate.
        installSplashScreen()
        super.onCreate(savedInstanceState)

        setWindowTransparency(isTransparent = true, excludeNavigationBar = false)

        // A listener replaces the container's own inset handling. This one returns the insets
        // untouched, so the container applies nothing itself.
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.fragmentContainer) { view, insets ->
            insets
        }

        // The lambda gives the app bar root to the navigation delegate. The badge delegate below
        // gets null for the cart count view.
        attachBottomNavigationView(
            NavigationController(this),
        ) {
            viewBinding.appBar.root
        }

        attachBadgeViews(
            this,
            null,
            viewBinding.appBar.historyImageView,
            viewBinding.appBar.productLayout,
            viewBinding.appBar.productImageView,
        )

        // Runs before handleLandingIntent, so navController and its graph are already set when the
        // landing handler runs.
        setupNavigation()

        handleLandingIntent()

        viewBinding.appBar.root.setShadow(4, 0, -2, 117440512, 16)

        viewModel.startAuthObservers()
    }

    /**
     * open and createIntent use SINGLE_TOP and CLEAR_TOP, so a running instance receives later
     * launches here instead of a new activity being created. This intent goes straight to
     * openFromNotification, whereas onCreate first passes it through handleIntent and then passes
     * null.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        appLandingHandler.openFromNotification(this, intent)
        TrackingManager.handleDeepLink(intent)
    }

    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp()
    }

    override fun shouldObserveList(): Boolean {
        return fullScreen
    }

    override fun createListAdapter(): PagingAdapter {
        return PagingAdapter(
            ViewHolderFactory(),
        )
    }

    override fun createOptions(): OptionsBuilder {
        return configure { }
    }

    fun setNavView(view: View?) {
        gnbDelegate.setRootView(view)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    companion object {

        /**
         * AppsFlyer 딥링크 파라미터를 생성한다.
         *
         * @param uri 열려는 딥링크 URI
         * @return 딥링크 파라미터 맵
         */
        private fun buildParams(uri: Uri): Map<String, String> {
            val params = HashMap<String, String>()
            params["link"] = ""
            params["af_dp"] = uri.toString()
            params["deep_link_value"] = uri.getQueryParameter("deep_link_value").orEmpty()
            return params
        }

        /**
         * Opens [NewMainActivity] for [uri]; talvorix deep links and known urls go through [createIntent].
         */
        fun open(
            context: Context?,
            uri: Uri? = null,
            bundle: Bundle? = null,
        ) {
            // A null context makes open do nothing.
            context ?: return

            uri?.let {
                // Records the uri as a Crashlytics custom key, so later crash reports show what
                // was being opened.
                Firebase.crashlytics.setCustomKeys {
                    key("open()", "uri : $uri")
                }

                // return@run leaves only this block. A talvorix link that lacks type or url
                // therefore falls through to the known-host check, and then to the plain main
                // intent.
                run {
                    // Any scheme beginning with "talvorix" matches, including "talvorix-af".
                    val isTalvorixDeepLink =
                        uri.scheme?.startsWith("talvorix") == true || uri.scheme?.startsWith("talvorix-af") == true

                    if (isTalvorixDeepLink) {
                        val type = uri.getQueryParameter("type")
                        if (type.isNullOrBlank()) {
                            return@run
                        }
                        val url = uri.getQueryParameter("url")
                        if (url.isNullOrBlank()) {
                            return@run
                        }

                        val intent = createIntent(context)
                        intent.data = Uri.parse(uri.toString())

                        intent.putExtra(
                            /* name = */
                            "APPS_FLYER_DATA",
                            /* value = */
                            Arkson.toJson(NewMainActivity.buildParams(uri)),
                        )

                        context.startActivity(intent)
                        return
                    }
                }

                // A known-host uri is sent both as the intent data and as the full string in the
                // "url" extra.
                if (uri.toString().isKnownHostUrl()) {
                    val intent = createIntent(context)
                    intent.data = Uri.parse(uri.toString())
                    intent.putExtra("url", uri.toString())
                    context.startActivity(intent)
                    return
                }
            }

            // The fallback path, also taken when uri is null. Here data may be null, and the
            // optional bundle is merged into the extras.
            val mainIntent = Intent(context, NewMainActivity::class.java)
            mainIntent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP

            mainIntent.data = uri
            // A fresh Intent has no extras, so getExtras returns null and an empty Bundle is used
            // instead.
            val extras = mainIntent.extras ?: bundleOf()

            if (bundle != null) {
                extras.putAll(bundle)
            }
            mainIntent.putExtras(extras)

            context.startActivity(mainIntent)

            // Any calling activity other than this one is finished without a transition animation.
            // When the caller is already NewMainActivity, it stays and gets the intent through
            // onNewIntent.
            if (context is Activity && context !is NewMainActivity) {
                context.overridePendingTransition(0, 0)
                context.finish()
            }
        }

        /**
         * NEW_TASK allows a non-activity context to start the activity. CLEAR_TOP together with
         * SINGLE_TOP removes activities above an existing instance and reuses that instance.
         */
        fun createIntent(context: Context): Intent = Intent(context, NewMainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
    }

    override fun setAnimate(isAnimate: Boolean) {
        gnbDelegate.setAnimate(isAnimate)
    }

    override fun setVisible(visibility: Boolean) {
        gnbDelegate.setVisible(visibility)
    }

    override fun getHeaderView(): View? = gnbDelegate.getHeaderView()

    fun clearGnb() = gnbDelegate.release()

    fun clearBadge() = badgeDelegate.clearViews()

    override fun openUrl(url: String?) {
        gnbDelegate.openUrl(url)
    }

    /**
     * The five click handlers map to the delegate's tabs by position: brand search is tab one,
     * home is tab two, menu is tab three, my page is tab four and recent items is tab five.
     */
    fun clickBottomNavBrandSearch(view: View) {
        gnbDelegate.onTabOneClick(view)
    }

    fun clickBottomNavHome(view: View) {
        gnbDelegate.onTabTwoClick(view)
    }

    fun clickBottomNavMenu(view: View) {
        gnbDelegate.onTabThreeClick(view)
    }

    fun clickBottomNavMyPage(view: View) {
        gnbDelegate.onTabFourClick(view)
    }

    fun clickBottomNavRecentViewItems(view: View) {
        gnbDelegate.onTabFiveClick(view)
    }

    override fun getScreenName(): String? = gnbDelegate.getScreenName()

    override fun onDestroy() {
        super.onDestroy()
        // Both delegates are cleared after super.onDestroy and before the process-exit check
        // below.
        clearGnb()
        clearBadge()

        // Ends the whole process together with the main screen, unless it is only being recreated.
        if (!isChangingConfigurations) {
            finishAffinity()
            System.runFinalization()
            exitProcess(0)
        }
    }

    override fun createViewModel(): MainViewModel {
        return viewModel
    }
}
