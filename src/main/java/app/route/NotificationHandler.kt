package app.route

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import kr.co.talvorix.arklibrary.core.AppPreferences
import kr.co.talvorix.arklibrary.util.extentions.findActivity
import kr.co.talvorix.common.ui.navigation.NavigationController
import kr.co.talvorix.etc.extension.isKnownHostUrl
import kr.co.talvorix.ui.new_main.ui.NewMainActivity

/**
 * Notification Intent 처리
 * - url 파라미터 파싱
 * - 저장된 url로 WebView 열기
 */
class NotificationHandler(private val appPref: AppPreferences) : IntentHandler {

    /**
     * Notification Intent에서 url 저장
     * @return url 저장되었으면 true
     */
    fun captureFromIntent(context: Context, intent: Intent?): Boolean {
        // 이전 Notification 정보 클리어
        clearStoredNotification()

        // Stored state was already cleared, so an intent without a url wipes any earlier
        // notification.
        val url = intent?.getStringExtra("url")
        if (intent == null || url.isNullOrBlank()) return false

        // Defaults to -1 when absent. cancelNotification skips it, but -1 is still stored as the
        // id.
        val notificationId = intent.getIntExtra("notificationId", -1)

        // Notification 취소
        cancelNotification(context, notificationId)

        // url, notificationId 저장
        storeNotification(notificationId, url)

        return true
    }

    /**
     * 저장된 url로 WebView 열기
     * @return 성공 여부
     */
    fun openStoredUrl(context: Context, intent: Intent?): Boolean {
        // 먼저 intent에서 url 저장 시도
        if (intent != null && !captureFromIntent(context, intent)) {
            // A non-null intent without a url fails here even if a url was stored earlier, because
            // captureFromIntent cleared it first.
            return false
        }
        // With a null intent, the previously stored url is used as is.
        val url = getStoredUrl() ?: return false

        val activity = context.findActivity() as? NewMainActivity ?: return false
        val navigationController = NavigationController(activity)
        val extra = intent?.extras

        // url이 비어있지 않으면 이동 (알려진 host의 url만)
        if (!url.isNullOrBlank()) {
            // A url with an unknown host is not opened, but it is still cleared and reported as
            // true.
            if (url.isKnownHostUrl()) {
                navigationController.goWeb(url, extra)
            }
            clearStoredNotification()
            return true
        }

        return false
    }

    /**
     * 대기 중인 Notification 처리
     */
    fun handleStoredNotification(context: Context): Boolean {
        if (hasStoredUrl()) {
            val url = getStoredUrl()
            // Re-wrapping the url lets openStoredUrl capture it again, which re-stores it with id
            // -1 before opening.
            val intent = url?.let { Intent().putExtra("url", it) }
            return openStoredUrl(context, intent)
        }
        return false
    }

    /**
     * 저장 여부 확인
     */
    fun hasStoredUrl(): Boolean = !appPref.getString2("NOTIFICATION_URL").isNullOrBlank()

    /**
     * Notification 저장
     */
    private fun storeNotification(id: Int, url: String) {
        appPref.putInt("NOTIFICATION_ID", id)
        appPref.putString("NOTIFICATION_URL", url)
    }

    /**
     * 저장된 url 조회
     */
    private fun getStoredUrl(): String? {
        return appPref.getString2("NOTIFICATION_URL")
    }

    /**
     * 저장된 Notification 클리어
     */
    private fun clearStoredNotification() {
        appPref.remove("NOTIFICATION_ID")
        appPref.remove("NOTIFICATION_URL")
    }

    /**
     * Notification 취소
     */
    private fun cancelNotification(context: Context, id: Int) {
        val nfm = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        // A negative id means the intent had no notificationId, so nothing is cancelled.
        if (nfm != null && id >= 0) {
            nfm.cancel(id)
        }
    }
}
