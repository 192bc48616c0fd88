/*
 * Polls the activity manager every 500 ms on one background thread and saves an error report when
 * this app's process is marked as not responding. start schedules checkRunnable at a fixed rate.
 * checkRunnable calls pollActivityManager, which gets the ActivityManager from the context that
 * b0_2.l() returns and passes it to reportErrorStates. lastReport is the only state kept between
 * polls.
 */
package app.anr

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.Process
import androidx.annotation.RestrictTo
import app.crashshield.CrashShieldHandler
import app.report.ErrorReport
import app.report.ReportUtils
import com.facebook.b0_2
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object AnrWatchdog {
    /**
     * This is read once when the object is created. Error entries whose uid differs from it belong
     * to other processes and are skipped.
     */
    private val uid: Int = Process.myUid()
    /**
     * Polls started by start run one after another on this single thread and never overlap.
     */
    private val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    /**
     * Holds the stack text of the most recently saved report. An ANR that lasts through several
     * polls is therefore saved only once.
     */
    private var lastReport: String = ""

    private val checkRunnable =
        Runnable {
            pollActivityManager()
        }

    private fun pollActivityManager() {
        if (CrashShieldHandler.isObjectCrashing(AnrWatchdog::class.java)) {
            return
        }

        try {
            // A failure getting the context or the service falls into the Exception catch and ends
            // this poll quietly. Because nothing escapes, the next scheduled tick still runs.
            val context = b0_2.l()
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            reportErrorStates(am)
        } catch (e: Exception) {
            // Abort to execute
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, AnrWatchdog::class.java)
        }
    }

    fun reportErrorStates(am: ActivityManager?) {
        if (CrashShieldHandler.isObjectCrashing(AnrWatchdog::class.java)) {
            return
        }

        try {
            if (am == null) {
                return
            }
            // The platform returns null when no process is in an error state, so there is nothing
            // to check.
            val processesInErrorState = am.processesInErrorState ?: return
            for (processInErrorState in processesInErrorState) {
                if (processInErrorState.condition ==
                    ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING &&
                    processInErrorState.uid == uid
                ) {
                    // The stack comes from the main thread at the moment of the poll, not from the
                    // error entry itself.
                    val mainThread = Looper.getMainLooper().thread
                    val stackTrace = ReportUtils.getStackTrace(mainThread)
                    // Report each distinct main-thread stack only once
                    if (stackTrace != lastReport && ReportUtils.isSdkRelatedThread(mainThread)) {
                        // This is set before save, so if saving fails the same stack is still
                        // skipped on the next poll.
                        lastReport = stackTrace

                        ErrorReport.Builder
                            .build(
                                processInErrorState.shortMsg,
                                stackTrace,
                            ).save()
                    }
                }
            }
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, AnrWatchdog::class.java)
        }
    }

    fun start() {
        if (CrashShieldHandler.isObjectCrashing(AnrWatchdog::class.java)) {
            return
        }

        try {
            // An initial delay of 0 runs the first check at once. At a fixed rate, a slow poll
            // delays the later runs instead of overlapping with them.
            scheduler.scheduleAtFixedRate(
                checkRunnable,
                0,
                500L,
                TimeUnit.MILLISECONDS,
            )
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, AnrWatchdog::class.java)
        }
    }
}
