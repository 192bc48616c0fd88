/*
 * Holds standalone Android helpers: dp-to-pixel conversion and screen size from the system display
 * metrics, soft keyboard control, intent and bundle checks, a one-shot lifecycle event flow,
 * process name lookup, URL opening and notification checks. None of them keeps state; openUrl
 * relies on isValidWebUrl, and createNotificationSettingsIntent relies on
 * applyNotificationSettings.
 */
package kr.co.talvorix.arklibrary.util.extentions

import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Patterns
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.URLUtil
import androidx.core.view.get
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.ceil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.take
import kr.co.talvorix.arklibrary.core.ArkApplication

/**
 * kotlin base extensions
 * context base extensions
 * view base extensions
 */


/** kotlin base extensions */
fun View.toggleSoftInput() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(
        InputMethodManager.SHOW_FORCED,
        InputMethodManager.HIDE_IMPLICIT_ONLY
    )
}

/**
 * Read anew from Resources.getSystem() on every access, so callers need no Context.
 */
val displayMetrics: DisplayMetrics
    get() = Resources.getSystem().displayMetrics
val screenHeight: Int
    get() = displayMetrics.heightPixels
val screenWidth: Int
    get() = displayMetrics.widthPixels

fun Float.dpToPxFloat(): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        Resources.getSystem().displayMetrics
    )
}

/**
 * Truncates toward zero: at density 2.625, 10 dp gives 26.25 and returns 26, while dpToPxCeilInt
 * returns 27.
 */
fun Int.dpToPxInt(): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()
}

fun Float.dpToPxCeilFloat(): Float {
    return ceil(this * displayMetrics.density)
}

fun Int.dpToPxCeilInt(): Int {
    return ceil(this * displayMetrics.density).toInt()
}

/**
 * Anonymous objects have no simple name, so they fall back to toString().
 */
fun Any.getClassTag(): String {
    return this::class.simpleName ?: this.toString()
}


/** view base extensions */
fun ViewPager2.getRecyclerView() : RecyclerView = this[0] as RecyclerView

fun View.hideSoftInput() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
        windowToken,
        0
    )
}

fun Intent.isLaunchedFromHistory(): Boolean {
    return flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY == Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY
}

/**
 * Emits at most one event, the first whose target state differs from the lifecycle's current state
 * when the filter runs; take(1) then cancels the flow, and that cancellation runs awaitClose.
 */
fun Lifecycle.filteredEventFlow(): Flow<Lifecycle.Event> = callbackFlow<Lifecycle.Event> {

    val observer = LifecycleEventObserver { _, event -> trySend(event) }

    // Because of the flowOn below, adding and removing the observer both happen on
    // Dispatchers.Main.immediate, the main thread that lifecycle observers are managed on.
    this@filteredEventFlow.addObserver(observer)
    awaitClose { removeObserver(observer) }
}.flowOn(Dispatchers.Main.immediate).filter { this.currentState != it.targetState }.take(1)

fun Bundle.getStringOrNull(key: String): String? {
    // A missing key gives null without calling getString; a present key whose value is null also
    // gives null.
    return if (containsKey(key)) getString(key) else null
}

fun Context?.getCurrentProcessName(): String? {
    if (this == null) return null

    val activityManager =
        this.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return null

    val processes = activityManager.runningAppProcesses

    // runningAppProcesses may be null; the name comes from the entry whose pid matches this
    // process, otherwise null.
    val process = processes?.firstOrNull { it.pid ==  android.os.Process.myPid() } ?: return null

    return process.processName
}

/**
 * True for an http or https URL of the web URL pattern.
 */
fun String.isValidWebUrl(): Boolean = URLUtil.isNetworkUrl(this) && Patterns.WEB_URL.matcher(this).matches()

/**
 * Silently does nothing for a null context, a blank URL, or a URL failing isValidWebUrl.
 */
fun openUrl(context: Context?, url: String?) {
    if ( context == null ) return
    if ( url.isNullOrBlank() ) return

    if ( url.isValidWebUrl() ) {
        val linkIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        context.startActivity(linkIntent)
    }
}

fun areAllNotificationChannelsEnabled(context: Context = ArkApplication.getInstance()): Boolean {
    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    if ( !notificationManager.areNotificationsEnabled() ) return false

    // all() is true for an empty list, so an app with notifications on and no channels returns
    // true.
    return notificationManager.notificationChannels.all { it.importance != NotificationManager.IMPORTANCE_NONE }
}

fun Context.createNotificationSettingsIntent(): Intent {
    return Intent().apply {
        applyNotificationSettings(this@createNotificationSettingsIntent)
    }
}

private fun Intent.applyNotificationSettings(context: Context) {
    action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
    putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
}
