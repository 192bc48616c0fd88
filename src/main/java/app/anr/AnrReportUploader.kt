/*
 * Uploads saved ANR reports and clears them once the server accepts them. The first call to enable
 * sets sendStarted, calls sendReports when b0_2.p() is true, and then starts AnrWatchdog.
 * sendReports loads every report file, keeps the valid reports sorted by compareReports, sends up
 * to five, and passes those same five to onReportSent as the callback. Every method first asks
 * CrashShieldHandler whether this object is flagged, and hands any Throwable to it instead of
 * throwing.
 */
package app.anr

import androidx.annotation.RestrictTo
import app.crashshield.CrashShieldHandler
import app.report.ErrorReport
import app.report.ReportUtils
import com.facebook.b0_2
import com.facebook.internal.g1_2
import com.facebook.j0_2
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import org.json.JSONException

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object AnrReportUploader {
    private val sendStarted = AtomicBoolean(false)

    @Synchronized
    fun enable() {
        if (CrashShieldHandler.isObjectCrashing(AnrReportUploader::class.java)) {
            return
        }

        try {
            // getAndSet checks and marks in one step. Any later call returns here, even if the
            // first call threw after this line, so the watchdog is scheduled at most once through
            // enable.
            if (sendStarted.getAndSet(true)) {
                return
            }

            if (b0_2.p()) {
                sendReports()
            }

            AnrWatchdog.start()
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, AnrReportUploader::class.java)
        }
    }

    fun sendReports() {
        if (CrashShieldHandler.isObjectCrashing(AnrReportUploader::class.java)) {
            return
        }

        try {
            if (g1_2.V()) {
                return
            }

            val reportFiles = ReportUtils.listAnrReportFiles()
            val reports: MutableList<ErrorReport> =
                ArrayList(reportFiles.size)
            for (file in reportFiles) {
                reports.add(
                    ErrorReport.Builder.load(file),
                )
            }
            // The reports are sorted before they are cut down, so the ones sent are the first five
            // in compareTo order. For example, with seven valid reports, indices 0 to 4 are sent
            // and 5 and 6 wait.
            val validReports: List<ErrorReport> =
                reports.filter { report ->
                    report.isValid()
                }.sortedWith { o1, o2 -> compareReports(o1, o2) }

            // Send at most five reports at a time
            val reportsArray = JSONArray()
            for (i in 0 until kotlin.math.min(validReports.size, 5)) {
                reportsArray.put(validReports[i])
            }

            // validReports.take(5) picks the same items that went into reportsArray, so only
            // reports that were actually sent can be cleared.
            ReportUtils.sendReports(
                "anr_reports",
                reportsArray,
            ) { response: j0_2 -> onReportSent(validReports.take(5), response) }
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, AnrReportUploader::class.java)
        }
    }

    private fun compareReports(
        o1: ErrorReport?,
        o2: ErrorReport?,
    ): Int {
        if (CrashShieldHandler.isObjectCrashing(AnrReportUploader::class.java)) {
            return 0
        }

        try {
            // A null element makes !! throw. The catch then records it and treats the pair as
            // equal.
            return o1!!.compareTo(o2!!)
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, AnrReportUploader::class.java)
            return 0
        }
    }

    private fun onReportSent(
        validReports: List<ErrorReport>,
        response: j0_2,
    ) {
        if (CrashShieldHandler.isObjectCrashing(AnrReportUploader::class.java)) {
            return
        }

        try {
            // Any request error returns at once and leaves every report uncleared.
            val error = response.b()
            if (error != null) {
                return
            }
            val success = response.d()
            // Reports are cleared only on a true success flag. A missing body or a false flag
            // keeps them. A missing key makes getBoolean throw a JSONException, which is ignored
            // below.
            if (success?.getBoolean("success") == true) {
                for (report in validReports) {
                    report.clear()
                }
            }
        } catch (e: JSONException) {
            // Ignore JSONException since there is nothing to do
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, AnrReportUploader::class.java)
        }
    }
}
