/*
 * Keeps small pieces of app state (push token, notification counter, launch date and count, popup
 * and rating flags) in one private SharedPreferences file. Each read or write opens that file by
 * name and touches a single key. Getters fall back to an empty string, 0 or false when a key was
 * never written, so first-run callers get those defaults instead of an error.
 */
package kr.co.talvorix.etc

import android.content.Context

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * All values live in the private "kr.co.talvorix" preferences file. Setters use apply(), so the disk
 * write is asynchronous, but reads in this process see the new value at once.
 */
object AppPrefs {
    fun getFcmToken(caller: Context): String {
        val prefs = caller.getSharedPreferences("kr.co.talvorix", Context.MODE_PRIVATE)
        // The elvis makes the result non-null, so a missing token comes back as an empty string.
        return prefs.getString("fcm_token", "") ?: ""
    }

    fun setFcmToken(caller: Context, token: String) {
        val prefs = caller.getSharedPreferences("kr.co.talvorix", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putString("fcm_token", token)
        editor.apply()
    }

    fun setLastNotificationId(caller: Context, notificationId: Int) {
        val prefs = caller.getSharedPreferences("kr.co.talvorix", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putInt("last_notification_id", notificationId)
        editor.apply()
    }

    /**
     * Returns 0 before the first write, so the first id the messaging service hands out is 1; that
     * service pairs this read with setLastNotificationId inside one synchronized method.
     */
    fun getLastNotificationId(caller: Context): Int {
        val prefs = caller.getSharedPreferences("kr.co.talvorix", Context.MODE_PRIVATE)
        return prefs.getInt("last_notification_id", 0)
    }

    fun getShowHomePopup(caller: Context): String? {
        val prefs = caller.getSharedPreferences("kr.co.talvorix", Context.MODE_PRIVATE)
        // Declared nullable, but with the empty-string default a missing key yields "" rather than
        // null.
        return prefs.getString("show_home_popup", "")
    }

    fun setShowHomePopup(caller: Context, showHomePopup: String) {
        val prefs = caller.getSharedPreferences("kr.co.talvorix", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putString("show_home_popup", showHomePopup)
        editor.apply()
    }

    fun getLastLaunchDate(caller: Context): String? {
        val prefs = caller.getSharedPreferences("kr.co.talvorix", Context.MODE_PRIVATE)
        return prefs.getString("last_launch_date", "")
    }

    fun setLastLaunchDate(caller: Context) {
        // Only the date is stored, as eight digits ordered year, month, day in the default time
        // zone; the time of day is dropped, so two launches on the same day store the same value.
        val date = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date())
        val prefs = caller.getSharedPreferences("kr.co.talvorix", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putString("last_launch_date", date)
        editor.apply()
    }

    fun getLaunchCount(caller: Context): Int {
        val prefs = caller.getSharedPreferences("kr.co.talvorix", Context.MODE_PRIVATE)
        return prefs.getInt("launch_count", 0)
    }

    fun setLaunchCount(caller: Context, launchCount: Int) {
        val prefs = caller.getSharedPreferences("kr.co.talvorix", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putInt("launch_count", launchCount)
        editor.apply()
    }

    fun getShowRateDialog(caller: Context): Boolean {
        val prefs = caller.getSharedPreferences("kr.co.talvorix", Context.MODE_PRIVATE)
        return prefs.getBoolean("show_rate_dialog", false)
    }

    fun setShowRateDialog(caller: Context, showRateDialog: Boolean) {
        val prefs = caller.getSharedPreferences("kr.co.talvorix", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putBoolean("show_rate_dialog", showRateDialog)
        editor.apply()
    }
}
