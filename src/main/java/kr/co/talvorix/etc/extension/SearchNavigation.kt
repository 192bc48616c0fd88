package kr.co.talvorix.etc.extension

import android.net.Uri
import android.view.View
import app.keyword.KeywordType
import config.Config
import kr.co.talvorix.arklibrary.util.extentions.findActivity
import kr.co.talvorix.common.ui.navigation.NavigationController
import kr.co.talvorix.ui.new_main.ui.NewMainActivity

/**
 * Opens the search result for [keyword] (the outlet's with [isOutlet]), or [landingUrl] when the keyword comes with
 * one. Does nothing for a blank keyword without a landing URL, or outside NewMainActivity.
 */
fun View.navigateWithSearchKeyword(
    landingUrl: String?,
    keyword: String?,
    targetDataType: KeywordType? = null,
    isOutlet: Boolean = false,
) {
    val activity = context.findActivity() as? NewMainActivity ?: return
    val url = landingUrl?.takeIf { it.isNotBlank() } ?: run {
        if (keyword.isNullOrBlank()) return
        val page = if (isOutlet) "outlet_search" else "product_search"
        "${Config.UrlConfig.urlProvider.baseUrl()}/m/product/$page?keyword=${Uri.encode(keyword.trim())}"
    }
    NavigationController(activity).goNative(url)
}
