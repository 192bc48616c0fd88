/*
 * Closes the activity only on a second back press within TIME_INTERVAL of the first; an earlier or
 * lone press shows a toast instead.
 */
package kr.co.talvorix.etc.handler

import android.app.Activity
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.util.extentions.showToast

class BackPressCloseHandler(private val context: Activity) {

    private var backKeyPressedTime: Long = 0

    fun onBackPressed() {
        // backKeyPressedTime starts at 0, so the first press always lands here and only starts the
        // two-second window.
        if (System.currentTimeMillis() > backKeyPressedTime + TIME_INTERVAL) {
            context.showToast(R.string.back_pressed_message)
            backKeyPressedTime = System.currentTimeMillis()
            return
        }
        if (System.currentTimeMillis() <= backKeyPressedTime + TIME_INTERVAL) {
            context.finish()
        }
    }

    companion object {
        // Window in milliseconds within which a second back press closes the activity
        private const val TIME_INTERVAL: Long = 2000
    }
}
