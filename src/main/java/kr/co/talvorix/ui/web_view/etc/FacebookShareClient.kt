/*
 * Intercepts two kinds of Facebook URLs in a WebView. A link to the profile page opens in the
 * Facebook app when that app is installed and enabled; otherwise the web page opens externally.
 * For a sharer.php link, the u= parameter is decoded and passed to a ShareDialog. That dialog's
 * callback is bound to the CallbackManager that shouldOverrideUrl recreates on each call. Other
 * URLs return false.
 */
package kr.co.talvorix.ui.web_view.etc

import android.content.pm.PackageManager
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import app.logging.AppLogger
import kr.co.talvorix.arklibrary.util.extentions.findAppCompatActivity
import kr.co.talvorix.arklibrary.webkit.UrlOverrideHandler
import kr.co.talvorix.etc.extension.isBlankOrNull
import kr.co.talvorix.etc.extension.toLowerCaseLocale
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

/**
 * 페이스북 공유기능 클라이언트
 */
class FacebookShareClient : UrlOverrideHandler() {
    /**
     * Replaced with a new instance at the start of every shouldOverrideUrl call, before any URL
     * matching. createShareDialog registers its callback on whichever instance is current.
     */
    private var callbackManager: CallbackManager? = null

    /**
     * 페이스북 공유 다이얼로그 생성
     */
    private fun createShareDialog(view: WebView): ShareDialog? {
        // Returns null when the context has no AppCompat activity. If callbackManager were null,
        // the dialog would be built without a result callback.
        return view.context.findAppCompatActivity()?.let { activity ->
            ShareDialog(activity).apply {
                callbackManager?.let { manager ->
                    registerCallback(manager, object : FacebookCallback<Sharer.Result> {
                        override fun onError(error: FacebookException) {
                            AppLogger.error("[Facebook Share] error. msg : ${error.localizedMessage}")
                        }

                        override fun onSuccess(result: Sharer.Result) {
                            AppLogger.debug("[Facebook Share] success.")

                            // 공유 완료 후 웹뷰에 터치 이벤트 전달
                            val downEvent = MotionEvent.obtain(
                                SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                                MotionEvent.ACTION_DOWN, 0f, 0f, 0
                            )
                            // A down event and then an up event, both at (0,0) and timed now,
                            // reach the WebView as a tap after a successful share.
                            view.dispatchTouchEvent(downEvent)
                            val upEvent = MotionEvent.obtain(
                                SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                                MotionEvent.ACTION_UP, 0f, 0f, 0
                            )
                            view.dispatchTouchEvent(upEvent)
                        }

                        override fun onCancel() {
                            AppLogger.debug("[Facebook Share] cancel.")
                        }
                    })
                }
            }
        }
    }

    override fun shouldOverrideUrl(view: WebView?, lowerUrl: String?, request: WebResourceRequest?): Boolean {
        if (view == null || lowerUrl == null) return false
        callbackManager = CallbackManager.Factory.create()

        val context = view.context
        val profileFbUrl = "http://www.facebook.com/shop.example".toLowerCaseLocale()
        val mShareFbUrl = "facebook.com/sharer.php?u=".toLowerCaseLocale()

        return when {
            lowerUrl.contains(profileFbUrl) -> {
                try {
                    // 페이스북 앱이 사용 가능하면 앱으로 페이지 열기
                    val pm = context.packageManager
                    // getApplicationInfo throws NameNotFoundException when the app isn't
                    // installed. That exception is caught and, like a disabled app, falls through
                    // to the web URL below.
                    val ai = pm.getApplicationInfo("com.facebook.katana", 0)
                    if (ai.enabled) {
                        // This return exits shouldOverrideUrl itself, not only the when branch.
                        openUrlExternally(context, "fb://page/000000000000000")
                        return true
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
                // If opening the web page throws, the URL is reported as not handled.
                try {
                    openUrlExternally(context, "http://www.facebook.com/shop.example")
                    true
                } catch (e: Exception) {
                    false
                }
            }

            // 공유하기
            lowerUrl.contains(mShareFbUrl) -> {
                try {
                    val originalUrl = currentUrl
                    val matcherUPos = originalUrl.indexOf("facebook.com/sharer.php?u=", 0, ignoreCase = true) + 26
                    val passedUrl = originalUrl.substring(matcherUPos).let {
                        URLDecoder.decode(it, "UTF-8")
                    }

                    // fallback
                    if (passedUrl.isBlankOrNull()) {
                        // A blank decoded value leaves nothing to share, so the URL is reported as
                        // not handled.
                        AppLogger.error("URL Decode Error. url : $lowerUrl")
                        return false
                    }

                    // 페이스북 공유하기
                    if (ShareDialog.canShow(ShareLinkContent::class.java)) {
                        // The shared link is the decoded URL, in its original case.
                        val shareLinkContent = ShareLinkContent.Builder()
                            .setContentUrl(Uri.parse(passedUrl))
                            .build()

                        // If no AppCompat activity is found, the dialog isn't shown, yet the
                        // branch still returns true and consumes the URL.
                        createShareDialog(view)?.show(shareLinkContent)
                        true
                    } else {
                        // When the SDK can't show a link share, the URL is reported as not
                        // handled.
                        false
                    }
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                    false
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
            }

            else -> false
        }
    }
}
