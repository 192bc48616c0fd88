package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import config.Config
import javax.inject.Inject
import kr.co.talvorix.MainApplication
import kr.co.talvorix.ui.new_main.ui.NewMainActivity

/**
 * 앱 아이콘 shortcut (길게 눌러 표시되는 바로가기) 처리
 * - 주문목록, 핫딜, 장바구니, 검색
 */
class ShortcutHandler @Inject constructor(private val context: Context) {

    /**
     * Shortcut Intent 처리
     * @return 처리되었으면 true
     */
    fun handleShortcut(intent: Intent?): Boolean {
        if (intent == null) return false

        val action = intent.action
        val dataString = intent.dataString

        if (action != "kr.co.talvorix.ACTION_SHORTCUT" || dataString == null) {
            return false
        }

        // An unknown dataString takes the else branch and returns false, so no activity is opened.
        val url = when (dataString) {
            "shortcut_order_list" -> {
                // The order list needs a login, so a logged-out user gets the login URL with this
                // base URL, including its own query, appended as redirect.
                val baseUrl = Config.UrlProvider.orderListUrl() + "?click=shortcut_item"
                if (MainApplication.instance.authSessionHelper.isUserLoggedIn()) {
                    baseUrl
                } else {
                    Config.UrlProvider.loginUrl() + "?redirect=$baseUrl"
                }
            }
            "shortcut_hotdeal" -> Config.UrlProvider.hotdealUrl() + "?click=shortcut_item"
            "shortcut_cart" -> Config.UrlProvider.cartUrl() + "?click=shortcut_item"
            "shortcut_search" -> Config.UrlProvider.searchUrl() + "?click=shortcut_item"
            else -> return false
        }

        // Every handled shortcut ends here, with NewMainActivity opened on the built URL using the
        // injected context.
        NewMainActivity.open(context, Uri.parse(url))
        return true
    }

    companion object
}
