/*
 * Handles uncaught exceptions by first passing them to fabricHandler, then either handing them to
 * the default handler or opening ErrorActivity with the stack trace, and finally killing the
 * process. Lifecycle callbacks registered in init keep lastActivity and a count of started
 * activities up to date, skipping ErrorActivity so it never becomes the screen to reload. Tracking
 * only covers activities created or started after this handler is constructed.
 */
package kr.co.talvorix.etc.handler

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import java.io.PrintWriter
import java.io.StringWriter
import kotlin.system.exitProcess
import kr.co.talvorix.GlobalApplication
import kr.co.talvorix.etc.SimpleActivityLifecycleCallback
import kr.co.talvorix.view.ErrorActivity

class TalvorixExceptionHandler(
    application: GlobalApplication,
    private val defaultHandler: Thread.UncaughtExceptionHandler?,
    private val fabricHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {

    private var lastActivity: Activity? = null
    /**
     * Counts started, non-skipped activities; when onActivityStopped brings it to zero or below,
     * lastActivity is cleared so a crash while nothing is visible goes to defaultHandler instead
     * of ErrorActivity.
     */
    private var activityCount: Int = 0

    init {
        application.registerActivityLifecycleCallbacks(object : SimpleActivityLifecycleCallback() {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activity?.run {
                    if (isSkipActivity(this)) return
                    lastActivity = this
                }
            }

            override fun onActivityStarted(activity: Activity) {
                activity?.run {
                    if (isSkipActivity(this)) return
                    activityCount++
                    lastActivity = this
                }
            }

            override fun onActivityStopped(activity: Activity) {
                activity?.run {
                    if (isSkipActivity(this)) return
                    activityCount--
                    if (activityCount <= 0) lastActivity = null
                }
            }
        })
    }

    private fun isSkipActivity(activity: Activity): Boolean = activity is ErrorActivity

    override fun uncaughtException(t: Thread, e: Throwable) {
        fabricHandler?.uncaughtException(t, e)
        val activity = lastActivity
        if (activity == null) {
            defaultHandler?.uncaughtException(t, e)
        } else {
            val stringWriter = StringWriter()
            val printWriter = PrintWriter(stringWriter)
            e.printStackTrace(printWriter)
            val errorText = stringWriter.toString()
            startErrorActivity(activity, errorText)
        }

        // Runs after both branches, so execution never continues past the uncaught exception.
        android.os.Process.killProcess(android.os.Process.myPid())
        exitProcess(-1)
    }

    private fun startErrorActivity(activity: Activity, errorText: String) {
        val intent = Intent(activity, ErrorActivity::class.java).apply {
            putExtra(ErrorActivity.EXTRA_INTENT, activity.intent)
            putExtra(ErrorActivity.EXTRA_ERROR_TEXT, errorText)
            // CLEAR_TASK together with NEW_TASK removes the crashed task's activities so the error
            // screen starts alone in a fresh task.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }

        activity.apply {
            startActivity(intent)
            finish()
        }
    }
}
