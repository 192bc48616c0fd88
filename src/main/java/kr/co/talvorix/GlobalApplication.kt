/*
 * Holds the running Application in a static field so code without a Context, such as Dlog, can
 * reach it, and sets up process-wide state at startup. onCreate stores the instance first, then
 * reads the debuggable flag into DEBUG, logs the signing key hashes and installs crash reporting
 * with a wrapping uncaught-exception handler. Dlog reads DEBUG through instance, so the order of
 * steps in onCreate decides whether those early logs print.
 */
package kr.co.talvorix

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.util.Base64

import androidx.multidex.MultiDexApplication

import com.crashlytics.android.Crashlytics

import io.fabric.sdk.android.Fabric

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

import kr.co.talvorix.common.Dlog
import kr.co.talvorix.etc.handler.TalvorixExceptionHandler

class GlobalApplication : MultiDexApplication() {
    /**
     * False until onCreate reads the debuggable bit; while it is false every Dlog method prints
     * nothing.
     */
    var DEBUG = false

    override fun onCreate() {
        super.onCreate()
        application = this

        DEBUG = isDebuggable(this)
        getHashKey()
        setFabricAndErrorCatch()
    }

    private fun getHashKey() {
        try {
            for (signature in packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures.orEmpty()) {
                // One SHA digest per signing certificate, Base64 encoded; with no signatures the
                // loop body never runs.
                val md = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                // Base64.DEFAULT makes the logged string end with a newline.
                val key_hash = Base64.encodeToString(md.digest(), Base64.DEFAULT)
                Dlog.i("key_hash = $key_hash")
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
    }

    private fun isDebuggable(context: Context): Boolean {
        // 디버그 모드 사용 유무
        var debuggable = false

        val pm = context.packageManager
        try {
            val appinfo = pm.getApplicationInfo(context.packageName, 0)
            // Infix and binds tighter than !=, so this is true exactly when the FLAG_DEBUGGABLE
            // bit is set in flags.
            debuggable = 0 != appinfo.flags and ApplicationInfo.FLAG_DEBUGGABLE
        } catch (e: PackageManager.NameNotFoundException) {
            /* debuggable variable will remain false */
        }

        return debuggable
    }

    private fun setFabricAndErrorCatch() {
        Fabric.with(applicationContext, Crashlytics())
        // Fabric.with installs no handler here, so only the previous default handler is handed on.
        Thread.setDefaultUncaughtExceptionHandler(TalvorixExceptionHandler(this, Thread.getDefaultUncaughtExceptionHandler(), null))
    }

    override fun onTerminate() {
        super.onTerminate()
        application = null
    }


    companion object {
        private var application: GlobalApplication? = null
        val instance: GlobalApplication
            get() {
                // Before onCreate or after onTerminate this builds a bare object whose DEBUG is
                // false.
                if (application == null) application = GlobalApplication()

                return application as GlobalApplication
            }
    }
}
