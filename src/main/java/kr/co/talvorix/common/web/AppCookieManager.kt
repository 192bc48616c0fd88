/*
 * Keeps the web domain's cookies for the app on top of CookieStore, picking the dev or production
 * host from the configured environment. The cart, user and credential setters delete each cookie
 * by name, write the new value and flush; setCookie writes without flushing. At construction the
 * object registers itself with the process lifecycle, so every move to the background flushes
 * cookies and stamps lastBackgroundTime, which the next ON_START reads. Helpers that return this
 * let calls chain.
 */
package kr.co.talvorix.common.web

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.logging.AppLogger
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kr.co.talvorix.arklibrary.api.AuthCredential
import kr.co.talvorix.arklibrary.webkit.CookieStore
import kr.co.talvorix.common.api.UserNid
import config.Config
import javax.inject.Inject
import androidx.annotation.Keep
import dagger.hilt.android.qualifiers.ApplicationContext

@Keep
class AppCookieManager @Inject constructor(
    @ApplicationContext context: Context,
) : CookieStore(context), LifecycleObserver {

    init {
        // LifecycleRegistry requires addObserver on the main thread, so this class has to be built
        // there.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * Read on every access, so a change to the configured environment takes effect on the next
     * read.
     */
    override val url: String get() {
        return if (Config.environment.isDev()) {
            "talvorix.xyz"
        } else {
            "talvorix.co.kr"
        }
    }

    override val domain: String get() {
        return if (Config.environment.isDev()) {
            "talvorix.xyz"
        } else {
            "talvorix.co.kr"
        }
    }

    fun clearCartCookies(): AppCookieManager {
        deleteCookie("cartCount")
        deleteCookie("recentProductImageUrl")

        // After deletion the cart cookies are written back with the value "empty", so the page
        // sees that value rather than a missing cookie.
        writeCookie("cartCount=empty")
        writeCookie("recentProductImageUrl=empty")
        flush()
        return this
    }

    /**
     * A null expires writes a session cookie; nothing is flushed here, so persistence waits for a
     * later flush such as the one on background.
     */
    fun setCookie(name: String, value: String, expires: Date?) {
        writeCookie(
            if (expires != null) {
                "$name=$value;expires=${SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US).apply { timeZone = TimeZone.getTimeZone("GMT") }.format(expires)}"
            } else {
                "$name=$value"
            }
        )
    }

    /**
     * Zero means the app has not gone to the background yet, so the first ON_START never logs.
     */
    private var lastBackgroundTime:Long = 0
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackground() {
        lastBackgroundTime = Calendar.getInstance().timeInMillis
        flush()
    }

    // Logs the cookies once the app returns after at least 30 minutes in the background.
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForeground() {
        // 1000 * 60 * 30 = 1,800,000 ms; a return after 1,799,999 ms logs nothing, and one at
        // exactly 1,800,000 ms logs.
        if(lastBackgroundTime>0 && Calendar.getInstance().timeInMillis - lastBackgroundTime >= 1000 * 60 * 30) {
            AppLogger.debug("onAppForeground:\n ${cookieNames()}")
        }
    }

    fun setUserNidCookie(userNid: UserNid) {
        // The old nid is removed first so the Secure, HttpOnly, SameSite=None write replaces it
        // rather than sitting beside it.
        deleteCookie("nid")

        writeCookie("nid=${userNid.nid}", isSecure = true, isHttpOnly = true, sameSiteOptions = SameSite.NONE)

        flush()
    }

    fun setCredentialCookies(
        credential: AuthCredential,
        isSecure: Boolean = true,
        isHttpOnly: Boolean = true,
        sameSite: SameSite = SameSite.NONE
    ): AppCookieManager {
        // All three credential cookies share the same flags, which default to Secure, HttpOnly and
        // SameSite=None.
        deleteCookie("token")
        deleteCookie("access_type")
        deleteCookie("token_type")

        writeCookie("token=${credential.accessToken}", isSecure, isHttpOnly, sameSite)
        writeCookie("access_type=${credential.accessType}", isSecure, isHttpOnly, sameSite)
        writeCookie("token_type=${credential.tokenType}", isSecure, isHttpOnly, sameSite)

        flush()

        // Runs after flush, so the logged names match what was just stored.
        AppLogger.debug(cookieNames())
        return this
    }

    // Only cookie names are logged; the values may hold auth tokens.
    private fun cookieNames(): String =
        getCookie(domain)?.split(";")?.joinToString(";") { it.substringBefore("=") }.toString()
}
