package kr.co.talvorix.arklibrary.util.extentions

import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.os.Process
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.get
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kr.co.talvorix.arklibrary.core.ArkApplication
import kotlin.math.ceil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn

/**
 * 알림이 켜져 있고, 중요도가 NONE인 채널이 없는지 확인한다.
 */
fun areNotificationsEnabled(context: Context = ArkApplication.getInstance()): Boolean {

    // App-wide notifications are checked first; if they are off, the channels are not read.
    val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    if (manager.areNotificationsEnabled().not()) return false

    // One channel at IMPORTANCE_NONE makes the result false; an app with no channels passes.
    manager.notificationChannels.forEach { channel ->
        when (channel.importance) {
            NotificationManager.IMPORTANCE_NONE -> return false
        }
    }

    return true
}

/**
 * 앱 알림 설정 화면을 여는 [Intent]를 만든다.
 */
fun createNotificationSettingsIntent(context: Context): Intent =
    Intent().apply { setNotificationSettingsAction(context) }

/**
 * 앱 알림 설정 화면의 action과 패키지 이름을 설정한다.
 */
private fun Intent.setNotificationSettingsAction(context: Context) {
    action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
    // EXTRA_APP_PACKAGE tells the settings screen which app's notification page to open.
    putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
}

fun hideKeyboard(view: View) {
    // Flag 0 hides the keyboard no matter how it was shown.
    view.context.getSystemService(Context.INPUT_METHOD_SERVICE)
        .let { it as InputMethodManager }
        .apply { hideSoftInputFromWindow(view.windowToken, 0) }
}

fun toggleKeyboard(view: View) {
    view.context.getSystemService(Context.INPUT_METHOD_SERVICE)
        .let { it as InputMethodManager }
        .apply { toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY) }
}

/**
 * px를 dp로 역으로 변경
 *
 * @param px pixel
 *
 * @return dp값
 */
fun pxToDp(px: Float): Float {
    // System resources are used, so results do not follow any Context's own configuration.
    val displayMetrics = getSystemDisplayMetrics()

    // dp = px / (dpi / 160)
    return px / displayMetrics.density
}

fun dpToPx(dp: Float): Float {
    val displayMetrics = getSystemDisplayMetrics()

    // px = dip * (dpi / 160)
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics)
}

fun dpToPx(dp: Int): Int {
    val displayMetrics = getSystemDisplayMetrics()

    // px = dip * (dpi / 160)
    val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), displayMetrics)

    // toInt truncates: at density 2.75, 3 dp gives 8.25 px, returned as 8.
    return px.toInt()
}

fun dpToPxCeil(dp: Float): Float {
    val displayMetrics = getSystemDisplayMetrics()

    return ceil(displayMetrics.density * dp)
}

fun dpToPxCeil(dp: Int): Int {
    val displayMetrics = getSystemDisplayMetrics()

    // Rounds up instead: at density 2.75, 3 dp gives 8.25 px, returned as 9.
    return ceil(displayMetrics.density.times(dp)).toInt()
}

/**
 * DisplayMtrics 꺼낸다.
 */
fun getSystemDisplayMetrics(): DisplayMetrics = Resources.getSystem().displayMetrics

/**
 * 화면 너비를 픽셀 단위로 제공한다.
 *
 * @return 화면 너비
 */
fun getScreenWidth(): Int = getSystemDisplayMetrics().widthPixels

/**
 * 화면 높이를 픽셀 단위로 제공한다.
 *
 * @return 화면 높이
 */
fun getScreenHeight(): Int = getSystemDisplayMetrics().heightPixels

/**
 * Returns a flow of [Lifecycle.Event]s for this [Lifecycle].
 * The flow emits only events whose target state differs from the current state
 * (e.g., when current state is RESUMED, an upstream ON_RESUME event is ignored).
 */
fun Lifecycle.observeLifecycleEvents(): Flow<Lifecycle.Event> = callbackFlow<Lifecycle.Event> {
    // trySend never suspends, so the callback cannot block the lifecycle. The filter below drops
    // an event whose target state equals the state at filter time.
    val lifecycleObserver = LifecycleEventObserver { _, event ->
        trySend(event)
    }
    // flowOn(Main.immediate) runs this on the main thread, which LifecycleRegistry requires for
    // addObserver.
    addObserver(lifecycleObserver)
    // Runs when the collector cancels, so the lifecycle stops holding the observer.
    awaitClose {
        removeObserver(lifecycleObserver)
    }
}.flowOn(Dispatchers.Main.immediate)
    .filter { event ->
        currentState != event.targetState
    }
    .buffer(1)

/**
 * [ViewPager2]내부의 [RecyclerView]를 반환한다.
 */
val ViewPager2.recyclerView: RecyclerView get() = get(0) as RecyclerView

/**
 * [Bundle]에서 해당 키값과 일치하는 [String]을 반환한다.
 * 만일 값이 없는 경우 null을 반환하기 때문에, safe call을 요구한다.
 *
 * @param key 찾는 키값
 *
 * @return 해당 키값을 보유하고 있으면 값, 아니면 null
 */
fun Bundle.getStringIfPresent(key: String): String? =
    if (containsKey(key)) getString(key) else null

/**
 * 해당 인스턴스의 클래스 이름을 구한다.
 *
 * @return 클래스 이름
 */
val Any.simpleName: String get() = this::class.simpleName ?: toString()

/**
 * 브라우저로 URL을 연다.
 *
 * @param context Context
 * @url 열고자 하는 URL
 */
fun openUrlInBrowser(context: Context?, url: String?) {
    // Returns without doing anything for a null context, or a null, blank or non-http URL.
    if (context == null || url == null || url.isBlank() || url.isHttpUrl().not()) return

    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    context.startActivity(intent)
}

/**
 * 현재 프로세스 이름을 반환한다.
 */
fun currentProcessName(context: Context?): String? {
    if (context == null) return null
    val pid = Process.myPid()
    val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return null
    // Null when no listed process has this pid.
    manager.runningAppProcesses?.forEach { process ->
        if (process.pid == pid) {
            return process.processName
        }
    }
    return null
}

