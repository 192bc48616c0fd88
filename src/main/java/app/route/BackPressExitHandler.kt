/*
 * Implements press-back-twice-to-exit: a press outside the exitGap window shows a toast and
 * records the time. A press within 2000 ms of that finishes the activity.
 */
package app.route

import android.app.Activity
import android.widget.Toast
import kr.co.talvorix.MainApplication
import kr.co.talvorix.R

class BackPressExitHandler(private val activity: Activity){
    private var lastBackPressTime: Long = 0
    private var exitToast: Toast? = null
    private val exitGap = 2000L

    fun handleBackPress(){
        // Example: a press at 10000 records that time. A press at 11500 is within 12000 and
        // finishes the activity, while one at 12500 shows the toast again.
        if (System.currentTimeMillis() > lastBackPressTime + exitGap) {
            if (exitToast == null) {
                exitToast = Toast.makeText(
                    MainApplication.instance,
                    R.string.back_pressed_message,
                    Toast.LENGTH_SHORT
                )
            }
            exitToast?.show()
            lastBackPressTime = System.currentTimeMillis()
            return
        }

        if (System.currentTimeMillis() <= lastBackPressTime + exitGap) {
            activity.finish()
            exitToast?.cancel()
            exitToast = null
        }
    }
}
