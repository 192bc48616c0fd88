/*
 * Runs the launch sequence and decides where the app goes next. The screen shows a remote splash
 * image if one is stored, or the bundled one if not. A device-info result triggers the splash-info
 * load. The loaded info then passes through a fixed chain: maintenance check, forced-update check,
 * push token, access-privilege consent, network check, and finally a delayed move to home. Window
 * transparency is set in onCreate, turned off while the consent panel is shown, and restored in
 * onDestroy. The navigationReady flag is shared with onResume.
 */
package kr.co.talvorix.ui.splash.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kr.co.talvorix.MainApplication
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.ArkListFragment.ViewBuilder
import kr.co.talvorix.arklibrary.arch.event.EventObserver
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.arklibrary.util.ActivityAlertDialogBuilder
import kr.co.talvorix.arklibrary.util.ImageLoader
import kr.co.talvorix.arklibrary.util.extentions.getClassTag
import kr.co.talvorix.common.tracking.TrackingManager
import kr.co.talvorix.common.tracking.trackPageView
import kr.co.talvorix.databinding.AnimatedImageBinding2
import kr.co.talvorix.databinding.FilterPanelBinding
import kr.co.talvorix.etc.extension.countDailyVisit
import kr.co.talvorix.etc.extension.findTalvoRixMainActivity
import kr.co.talvorix.etc.extension.findTalvoRixNavigator
import kr.co.talvorix.etc.extension.isNetworkDisconnected
import kr.co.talvorix.etc.extension.navigateSafely
import kr.co.talvorix.etc.extension.openExternalUrl
import kr.co.talvorix.etc.extension.restoreWindowTransparency
import kr.co.talvorix.etc.extension.setImageWithCallbacks
import kr.co.talvorix.etc.extension.setWindowTransparency
import kr.co.talvorix.ui.new_main.ui.MainViewModel
import kr.co.talvorix.ui.splash.data.AppInfo
import kr.co.talvorix.view.custom.AccessPrivilegeBinder
import app.logging.AppLogger
import app.ui.dialog.ConfirmDialogFragment
import app.ui.model.ImageType
import splash.SplashConfigManager
import kotlin.system.exitProcess

@AndroidEntryPoint
class SplashFragment : SplashFragmentBase<SplashViewModel, AnimatedImageBinding2>() {
    override val layoutId = R.layout.fragment_splash
    /**
     * The same instance is returned by createViewModel, so the base class and this fragment
     * observe one view model.
     */
    private val viewModel: SplashViewModel by viewModels()

    /**
     * Activity-scoped, so main data requested here is held by a view model that other fragments in
     * the same activity share.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    private val preferences = MainApplication.instance.appPref
    private val authManager = MainApplication.instance.authSessionHelper
    private val deviceManager = MainApplication.instance.deviceInfoHelper

    /**
     * Holds the forced-update dialog once showUpdateDialog has run.
     */
    private var dialog: ConfirmDialogFragment? = null
    /**
     * Becomes true only after the delayed goHome in checkNetworkAndProceed.
     */
    private var navigationReady = false

    override fun createAdapter(): PagingAdapter {
        return PagingAdapter(ViewHolderFactory())
    }

    override fun createViewModel() = viewModel

    override fun observeViewModel() {
        super.observeViewModel()

        // Every device-info result starts the splash-info load whatever its code. The code is only
        // written to the debug log.
        deviceManager.resultLiveData.observe(this, EventObserver(this) { resultCode, result ->
            AppLogger.debug(resultCode.toString())
            viewModel.loadSplashInfo()
        })

        // Both appInfo and appMainInfo must be present. Otherwise the error dialog's retry calls
        // loadSplashInfo again, which brings a new value back through this observer.
        viewModel.appInfo.observe(viewLifecycleOwner) { response ->
            if (response.appInfo != null && response.appMainInfo != null) {
                // Main data loading starts here, before the splash checks in handleSplashData run.
                mainViewModel.loadMainData()
                handleSplashData(response.appInfo)
            } else {
                showErrorDialog()
            }
        }
    }

    override fun setupViews(): ViewBuilder {
        trackPageView()

        return configureOptions {
            applyBinding {
                // Falls back to the bundled splash image when no remote URL is stored
                var url = preferences.getString2("SPLASH_URL")
                if (url.isNullOrEmpty()) {
                    url = "splash"
                }

                // A missing preference becomes an empty string before lookup. A null result from
                // fromValue is replaced at the setImageWithCallbacks call.
                var type = ImageType.fromValue(preferences.getString2("SPLASH_IMAGE_TYPE") ?: "")

                // The bundled image is always centered and treated as LOCAL_STATIC whatever type
                // is stored. A remote image is cropped to fill the view.
                if (url == "splash") {
                    animationView.setImageScaleType(ImageView.ScaleType.CENTER)
                    type = ImageType.LOCAL_STATIC
                } else {
                    animationView.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                }

                // For example, a stored remote URL with an unrecognised type gives null here, so
                // LOCAL_STATIC is used.
                animationView.setImageWithCallbacks(url, (type ?: ImageType.LOCAL_STATIC).toArkImageType())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setWindowTransparency(true)
        findTalvoRixMainActivity()?.countDailyVisit()
    }

    override fun onResume() {
        super.onResume()

        // Repeats the move to home when the fragment resumes after the delayed navigation has
        // already run.
        if (navigationReady) {
            findTalvoRixNavigator()?.goHome()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        restoreWindowTransparency(true, true)
    }

    private fun handleSplashData(splashInfo: AppInfo) {
        // A non-empty URL is handed to preloadImage. An empty URL skips preloading.
        val splashUrl = splashInfo.data.aOSForceItem.splashImageUrl

        if (splashUrl.isNotEmpty()) {
            ImageLoader.preloadImage(requireContext(), splashUrl)
        }

        SplashConfigManager.applySplashInfo(splashInfo, true) { isError, clickUrl ->
            val canPost = deviceManager.getAdId().isNotEmpty()

            when {
                // During maintenance, the update check, push token and access privilege steps are
                // skipped and the app goes to the site-off page at clickUrl.
                isError -> {
                    val action = SplashDirections.actionSplashToSiteOffWebView(clickUrl.orEmpty(), canPost)
                    navigateSafely(action)
                }

                else -> {
                    // When an update is required, the chain stops at the update dialog. Its
                    // confirm button opens the store and finishes the activity.
                    SplashConfigManager.checkMatch { mustUpdate ->
                        when {
                            mustUpdate -> showUpdateDialog(
                                splashInfo.data.aOSForceItem.forceUpdateAlertTitle,
                                splashInfo.data.aOSForceItem.forceUpdateAlertContent
                            )
                            else -> {
                                // The access-privilege step runs only from this callback, after
                                // the push-token step reports back.
                                SplashConfigManager.ensurePushToken(requireContext(), canPost) {
                                    checkAccessPrivilege()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun checkNetworkAndProceed() {
        // When offline, a non-cancelable alert is shown whose only button ends the process.
        if (isNetworkDisconnected()) {
            ActivityAlertDialogBuilder(context = requireContext())
                .setMessage(R.string.NETWORK_DISCONNECT_CONTENT)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.ALERT_ASK_CLOSE)) { _, _ ->
                    exitProcess(0)
                }.show()
        } else {
            setTrackingUserId()

            // Waits GOOD_MORNING_DELAY_TIME milliseconds (700) before asking the navigator to go
            // home, then sets the flag that onResume checks.
            launch {
                delay(GOOD_MORNING_DELAY_TIME.toLong())

                findTalvoRixNavigator()?.goHome()
                navigationReady = true
            }
        }
    }

    private fun setTrackingUserId() {
        // Logged-out users, or a missing external ID, leave the tracking user ID unset.
        if (!authManager.isUserLoggedIn()) {
            return
        }

        val userId = preferences.getString2("KEY_EXTERNAL_ID") ?: return

        TrackingManager.braze.setUserId(userId)
    }

    private fun checkAccessPrivilege() {
        // Once the stored flag is true, the consent panel is skipped.
        if (preferences.getBoolean2("access_privilege_confirmed")) {
            checkNetworkAndProceed()
        } else {
            setWindowTransparency(false)
            // The panel is inflated into rootLayout and attached, so binding must be non-null
            // here. When the panel's callback runs, transparency returns and the network check
            // follows.
            AccessPrivilegeBinder(
                FilterPanelBinding.inflate(LayoutInflater.from(context), binding!!.rootLayout, true)
            ) {
                setWindowTransparency(true)
                checkNetworkAndProceed()
            }
        }
    }

    private fun showUpdateDialog(title: String, content: String) {
        dialog = ConfirmDialogFragment(
            title = title,
            content = content,
            positiveListener = { dialog, _ -> openMarketAndFinish(dialog) }
        )

        dialog?.show(parentFragmentManager, getClassTag())
    }

    /**
     * The finally block finishes the activity even if opening the store throws. Any such error is
     * only logged, and the dialog is left undismissed.
     */
    private fun openMarketAndFinish(dialog: DialogInterface) {
        try {
            openExternalUrl(requireActivity(), "market://details?id=kr.co.talvorix")
            dialog.dismiss()
        } catch (e: Exception) {
            e.localizedMessage?.let { message -> AppLogger.error(message) }
        } finally {
            requireActivity().finish()
        }
    }

    private fun showErrorDialog() {
        // Non-cancelable, so the only way forward is retry, which reloads splash info.
        ActivityAlertDialogBuilder(requireContext())
            .setMessage(getString(R.string.error_splash_data))
            .setCancelable(false)
            .setPositiveButton(getString(R.string.retry)) { dialog, _ ->
                dialog.dismiss()
                viewModel.loadSplashInfo()
            }
            .show()
    }

    companion object {
        /**
         * Milliseconds passed to delay before navigating home.
         */
        private const val GOOD_MORNING_DELAY_TIME = 700
    }
}
