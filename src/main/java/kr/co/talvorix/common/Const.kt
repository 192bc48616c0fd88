/*
 * Shared string constants: web addresses and paths, a date pattern, a notification channel ID and
 * Intent extra keys. URL_PG_PAY_RESULT begins with a slash while URL_HOME and URL_SERVICE_ERROR do
 * not.
 */
package kr.co.talvorix.common

object Const {
    const val URL_HOME = "m/main/app"
    const val URL_MAIN = "https://m.shop.example/"
    const val URL_PLAY_STORE = "https://play.google.com/store/apps/details?id=kr.co.talvorix"
    const val URL_TALVORIX_FACEBOOK = "fb://page/000000000000000" // 페이스북 페이지
    const val URL_SERVICE_ERROR = "m/board/service_error"
    const val URL_PG_PAY_RESULT = "/m/pg/pay_result"

    const val URL_INSTALL_MISP_IN_PLAYSTORE = "http://mobile.vpay.co.kr/jsp/MISP/andown.jsp"

    //날짜 관련 텍스트생성 시 사용
    const val SDF_YYYYMMDD = "yyyyMMdd"

    // notification
    const val EXTRA_NOTIFICATION_ID = "notificationId"
    const val CHANNEL_ID = "talvorix_channel"     // Notification Channel ID

    /**
     * Extra keys; the sender and the receiver must use the same strings.
     */
    const val EXTRA_NAME_ADID = "adid"
    const val EXTRA_NAME_FCM_TOKEN = "fcm_token"

    const val EXTRA_NAME_URL = "url"
}
