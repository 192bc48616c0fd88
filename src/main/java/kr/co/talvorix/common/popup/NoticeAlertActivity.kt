/*
 * Shows a title and body, read from the TITLE and BODY intent extras, as a non-cancelable alert
 * dialog over an untitled, animation-free activity. Pressing the confirm button closes the
 * activity.
 */
package kr.co.talvorix.common.popup

import android.os.Bundle
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.util.ActivityAlertDialogBuilder
import kr.co.talvorix.arklibrary.webkit.WebViewErrorHandler

class NoticeAlertActivity : AppCompatActivity() {
    private var title = ""
    private var body = ""

    /**
     * Clearing the exit animation after super.finish() mirrors the zero-animation entry in
     * onCreate, so the popup appears and vanishes without a transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 화면 전환(애니메이션) 제거
        overridePendingTransition(0, 0)

        // Android requires requestWindowFeature to run before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        // If inflating the layout throws, WebViewErrorHandler decides whether to retry once; when
        // it does not handle the exception, the activity finishes without showing anything and
        // skips the rest of onCreate.
        try {
            setContentView(R.layout.activity_notice_alert)
        } catch (e: Exception) {
            if (!WebViewErrorHandler.handleWebViewException(this, e)) {
                finish()
                return
            }
            setContentView(R.layout.activity_notice_alert)
        }

        intent?.let {
            title = it.getStringExtra("TITLE") ?: ""
            body = it.getStringExtra("BODY") ?: ""

            if (title.isNotBlank() && body.isNotBlank()) {
                ActivityAlertDialogBuilder(this)
                    .setTitle(title)
                    .setMessage(body)
                    .setPositiveButton(R.string.confirm) { _, _ -> finish() }
                    .setCancelable(false)
                    .show()
            }
        }

        // Missing extras close the activity at once; a whitespace-only title or body shows no
        // dialog and finishes here too.
        if (title.isBlank() || body.isBlank()) {
            finish()
        }
    }

    companion object {
    }
}
