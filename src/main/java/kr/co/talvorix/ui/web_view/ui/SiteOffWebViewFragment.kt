/*
 * Shows a site page in a WebView and, on every resume, asks the view model for app info. The
 * fragment observes that result and passes it to SplashConfigManager. Depending on its callbacks,
 * the fragment shows a forced-update dialog or ensures a push token and navigates home. setupViews
 * must run first, because it copies the isGetADID navigation argument into a field that the
 * response handling reads later. The dialog reference is shared between showAlertDialog and
 * onPause.
 */
package kr.co.talvorix.ui.web_view.ui

import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs

import dagger.hilt.android.AndroidEntryPoint

import app.ui.dialog.ConfirmDialogFragment

import kr.co.talvorix.R
import kr.co.talvorix.MainApplication
import kr.co.talvorix.arklibrary.arch.ArkListFragment
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.arklibrary.util.extentions.getClassTag
import kr.co.talvorix.arklibrary.webkit.ErrorAwareWebViewClient
import kr.co.talvorix.arklibrary.widget.configureWebSettings
import kr.co.talvorix.databinding.WebContentBinding
import kr.co.talvorix.etc.extension.openUrlInBrowser
import kr.co.talvorix.etc.extension.findTalvoRixNavigator
import kr.co.talvorix.ui.splash.data.AppInfo
import kr.co.talvorix.ui.splash.data.SplashQuery

import app.logging.AppLogger
import splash.SplashConfigManager

@AndroidEntryPoint
class SiteOffWebViewFragment : SiteOffWebViewFragmentBase<SiteOffViewModel, WebContentBinding>() {
    override val layoutId: Int = R.layout.fragment_web_view_site_off
    private val viewModelLazy: SiteOffViewModel by viewModels()
    override val isObserveListChanges: Boolean = false

    /**
     * Holds false until setupViews copies the navigation argument into it; it is later passed to
     * ensurePushToken.
     */
    private var isGetAdid: Boolean = false

    override fun observeViewModel() {
        super.observeViewModel()
        viewModelLazy.result.observe(this) {
            // Only a non-null AppInfo matches, so a null value posted to the LiveData is ignored
            // here.
            when (it) {
                is AppInfo -> {
                    handleSiteOffResponse(it)
                }
            }
        }
    }

    override fun setupViews(): ArkListFragment<SiteOffViewModel, WebContentBinding>.ViewBuilder {
        val args: SiteOffWebViewFragmentArgs by navArgs()
        // Falls back to the main site when no URL was passed
        val url = args.siteUrl.ifEmpty { "https://www.shop.example" }
        isGetAdid = args.isGetADID
        AppLogger.debug("result : siteUrl = $url\nisGetADID = $isGetAdid")
        return configureOptions {
            val configuration = this
            configuration.applyBinding {
                val binding = this
                with(binding.webView) {
                    // The client is assigned before loadUrl so that the first navigation already
                    // goes through it.
                    configureWebSettings(this)
                    isFocusableInTouchMode = false
                    webViewClient = this@SiteOffWebViewFragment.webViewClient
                    webChromeClient = WebChromeClient()
                    loadUrl(url)
                }
            }
        }
    }

    override fun createAdapter(): PagingAdapter {
        return PagingAdapter(
            viewHolderFactory = ViewHolderFactory(),
        )
    }

    /**
     * Returns the same Hilt-provided instance that observeViewModel subscribes to, so the fetch
     * and the observer share one view model.
     */
    override fun createViewModel() = viewModelLazy

    /**
     * This field is declared after setupViews but is initialized at construction, so it is
     * non-null when setupViews assigns it.
     */
    private val webViewClient = SiteOffWebViewClient()

    /**
     * Crash and out-of-memory callbacks do nothing; only renderer loss is handled.
     */
    class SiteOffWebViewClient : ErrorAwareWebViewClient() {

        override fun onCrash() {}

        override fun onOom() {}

        override fun onRendererGone(webView: WebView) {
            // A WebView whose renderer is gone cannot be used again. It is therefore blanked,
            // paused, stopped, emptied and destroyed in this order, and it must not be touched
            // afterwards.
            webView.apply {
                clearCache(false)
                loadUrl("about:blank")
                onPause()
                stopLoading()
                removeAllViews()
                destroy()
            }
        }

        override fun handleUrlOverride(
            webView: WebView,
            url: String?,
            request: WebResourceRequest?
        ): Boolean {
            AppLogger.debug("result : url = $url")

            // Returning false lets every URL load inside the WebView; the override only logs.
            return false
        }
    }

    override fun onPause() {
        super.onPause()
        AppLogger.debug("onPause")
        // The dialog is dismissed here because onResume fetches again, and the response reopens
        // the dialog if the update is still required.
        alertDialog?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        AppLogger.debug("onResume")
        // Runs on every resume, including the first, with the push token sent as the phone field.
        viewModelLazy.fetchSiteOffInfo(
            SplashQuery(
                phone = MainApplication.instance.deviceInfoHelper.getPushToken(),
                version = "AOS"
            )
        )
    }

    /**
     * Nothing happens when isValid is true. When it is false and checkMatch reports a match, the
     * forced-update title and content are shown. Otherwise a push token is ensured, and then the
     * app navigates home.
     */
    private fun handleSiteOffResponse(appInfo: AppInfo?) {
        appInfo?.let {
            SplashConfigManager.applySplashInfo(appInfo, false) { isValid, message ->
                if (isValid.not()) {
                    SplashConfigManager.checkMatch { isMatch ->
                        if (isMatch) {
                            showAlertDialog(
                                appInfo.data.aOSForceItem.forceUpdateAlertTitle,
                                appInfo.data.aOSForceItem.forceUpdateAlertContent
                            )
                        } else {
                            SplashConfigManager.ensurePushToken(requireContext(), isGetAdid) {
                                // If no navigator is found, the chain ends without navigating.
                                findTalvoRixNavigator()?.apply {
                                    goHome()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the most recently shown dialog is kept, and each call to showAlertDialog replaces it.
     */
    private var alertDialog: ConfirmDialogFragment? = null

    private fun showAlertDialog(
        title: String,
        content: String
    ) {
        // The positive button opens the store listing through a market URI and then closes the
        // dialog.
        alertDialog = ConfirmDialogFragment(
            title = title,
            content = content,
            positiveListener = { dialog, _ ->
                requireActivity().openUrlInBrowser("market://details?id=com.example.shop")
                dialog.dismiss()
            }
        ).also {
            it.show(parentFragmentManager, getClassTag())
        }
    }

}
