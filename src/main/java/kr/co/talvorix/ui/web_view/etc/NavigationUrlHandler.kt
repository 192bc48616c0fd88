package kr.co.talvorix.ui.web_view.etc

import android.webkit.WebResourceRequest
import android.webkit.WebView
import kr.co.talvorix.arklibrary.util.extentions.findAppCompatActivity
import kr.co.talvorix.arklibrary.webkit.UrlOverrideHandler
import kr.co.talvorix.common.ui.navigation.NavigationController
import kr.co.talvorix.ui.new_main.ui.NewMainActivity

/**
 * Passes the current URL to the navigation of the main activity, if the web view is hosted there.
 */
class NavigationUrlHandler : UrlOverrideHandler() {
    override fun shouldOverrideUrl(view: WebView?, lowerUrl: String?, request: WebResourceRequest?): Boolean {
        if (view == null || lowerUrl == null) return false
        val activity = view.context.findAppCompatActivity() as? NewMainActivity
        if (activity != null) {
            return NavigationController(activity)
                .goNative(url = currentUrl)
        }
        return false
    }
}
