/*
 * Shows one notice popup as a non-cancelable dialog whose body is a web page. newInstance packs
 * the notice item, the popup type name and an optional close option into the arguments.
 * onViewCreated reads them back, loads the item's URL and puts the close option's text on the
 * description label. Tapping that label may store a hide record in AppPreferences, keyed by popup
 * type and revision, which PopupManagerImpl reads before it shows a notice again. Tapping a link
 * in the page hands the URL to the navigator and closes the dialog.
 */
package kr.co.talvorix.ui.popup.app_main

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import javax.inject.Inject
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.core.AppPreferences
import kr.co.talvorix.databinding.WebPanelBinding
import kr.co.talvorix.etc.extension.findTalvoRixNavigator
import kr.co.talvorix.ui.home.data.HotDealHideOption
import kr.co.talvorix.ui.home.data.NoticePopupItem
import kr.co.talvorix.ui.home.data.PromotionNoticeType

@AndroidEntryPoint
class NoticePopupDialog: BaseHiltBindingFragment<WebPanelBinding>() {

    override fun getLayoutId(): Int = R.layout.dialog_pop_up

    override fun isDialogCancelable(): Boolean = false

    @Inject
    lateinit var appPref: AppPreferences

    /**
     * These fields are filled only from the arguments in onViewCreated. When the item cannot be
     * read, noticeId stays -1 and the strings stay empty.
     */
    private var noticeItem: NoticePopupItem? = null
    private var noticeId: Int = -1
    private var popupType: String = ""
    private var closeText: String = ""

    companion object {

        /**
         * The type is passed as its enum name, so with PromotionNoticeType.NOTICE the hide keys
         * later start with NOTICE_. A null closeType leaves the label empty.
         */
        fun newInstance(
            noticeItem: NoticePopupItem,
            popupType: PromotionNoticeType,
            closeType: HotDealHideOption?
        ): NoticePopupDialog {
            return NoticePopupDialog().apply {
                arguments = bundleOf(
                    "NOTICE_ITEM" to noticeItem,
                    "POPUP_TYPE" to popupType.name,
                    "CLOSE_TYPE" to closeType
                )
            }
        }
    }

    override fun onCreateDialog(
        savedInstanceState: Bundle?
    ): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        return dialog
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val currentArgs = arguments
        if (currentArgs != null) {
            // From API 33 the typed getParcelable is used. Older versions use the untyped call
            // with a safe cast, so a value of another type yields null.
            val argItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                currentArgs.getParcelable("NOTICE_ITEM", NoticePopupItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                currentArgs.getParcelable<Parcelable>("NOTICE_ITEM") as? NoticePopupItem
            }

            argItem?.let {
                noticeItem = it
                noticeId = it.popUpRevisionNo
                popupType = currentArgs.getString("POPUP_TYPE").orEmpty()
                closeText = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    currentArgs.getSerializable("CLOSE_TYPE", HotDealHideOption::class.java)?.txt
                        .orEmpty()
                } else {
                    @Suppress("DEPRECATION")
                    (currentArgs.getSerializable("CLOSE_TYPE") as? HotDealHideOption)?.txt.orEmpty()
                }
            }
        }

        // Without an item there is nothing to load, so the dialog closes itself at once.
        if (noticeItem != null) {
            with(binding!!) {
            webView.setupWebView()
            webView.loadUrl(noticeItem!!.webviewUrl)
            descriptionText.text = closeText

                bindClickListeners()
            }
        } else {
            dismissAllowingStateLoss()
        }
    }

    private fun WebView.setupWebView() {
        // Every navigation the page starts goes through webClient instead of loading inside the
        // dialog.
        webViewClient = webClient
        settings.apply {
            useWideViewPort = true
            loadWithOverviewMode = true
            displayZoomControls = false
            javaScriptEnabled = true
        }
    }

    private val webClient = object: WebViewClient() {
        // Returning true stops the WebView from loading the URL itself. The URL goes to the
        // navigator if one is found, and the dialog closes either way.
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            request?.url?.let {
                findTalvoRixNavigator()?.goWeb(it.toString())
            }
            dismissAllowingStateLoss()
            return true
        }
    }

    private fun bindClickListeners() {
        binding!!.descriptionText.setOnClickListener { onCloseClick(it) }
        binding!!.titleText.setOnClickListener { onDismissClick(it) }
    }

    private fun onCloseClick(view: View) {
        // The record stored depends on the label text, which came from closeText; any other text,
        // including an empty one, just closes the dialog. For a notice with revision 12, TODAY
        // writes the current epoch millis under NOTICE_TODAY_12, and NEVER writes true under
        // NOTICE_NEVER_12.
        when (binding!!.descriptionText.text) {
            HotDealHideOption.TODAY.txt -> {
                appPref.putLong("${popupType}_TODAY_$noticeId", Date().time)
            }
            HotDealHideOption.NEVER.txt -> {
                if (noticeId != -1) {
                    appPref.putBoolean("${popupType}_NEVER_$noticeId", true)
                }
            }
        }

        dismissAllowingStateLoss()
    }

    private fun onDismissClick(view: View) {
        dismissAllowingStateLoss()
    }
}
