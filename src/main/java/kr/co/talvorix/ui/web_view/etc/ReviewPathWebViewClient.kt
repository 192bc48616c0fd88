/*
 * Claims a navigation request when its URL path begins with one of a fixed set of product and
 * board path prefixes. It returns false for all other URLs and for null input.
 */
package kr.co.talvorix.ui.web_view.etc

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import kr.co.talvorix.arklibrary.webkit.UrlOverrideHandler

class ReviewPathWebViewClient : UrlOverrideHandler() {

    override fun shouldOverrideUrl(
        view: WebView?,
        lowerUrl: String?,
        request: WebResourceRequest?
    ): Boolean {
        if (view == null || lowerUrl == null) return false
        val paths = listOf(
            "/m/product/reviews/",
            "/m/product/style_reviews",
            "/m/product/seller_reviews",
            "/m/product/inquries/",
            "/m/product/intro_seller",
            "/m/product/delivery",
            "/m/product/notification/",
            "/m/board/introduce_our_policies",
            "/m/board/followup_care",
            "/m/product/catalog"
        )

        val uri = Uri.parse(lowerUrl)

        // This is a prefix test on the parsed path. For example, /m/product/reviews/12 matches,
        // while /m/product/reviews without the slash does not. A URL with no path gives false.
        return paths.any { uri.path?.startsWith(it) == true }
    }
}
