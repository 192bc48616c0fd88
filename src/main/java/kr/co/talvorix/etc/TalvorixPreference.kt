/*
 * Stores app settings under single keys in one private SharedPreferences file: the FCM token, a
 * rate-dialog flag, the last launch date, a launch count, the last notification id and a device
 * id. Each setter opens the file, writes one key and commits. Each getter reads that key back,
 * using an empty string, false or 0 when the key was never written.
 */
package kr.co.talvorix.etc

import android.content.Context

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TalvorixPreference {
    val NAME = "kr.co.talvorix"
    val KEY_FCM_TOKEN = "fcm_token"
    val SHOW_RATE_DIALOG = "show_rate_dialog"
    val LAST_LAUNCH_DATE = "last_launch_date"
    val LAUNCH_COUNT = "launch_count"
    val LAST_NOTIFICATION_ID = "last_notification_id"
    val DEVICE_ID = "device_id"

    fun setFCMToken(context: Context, token: String) {
        val prefs = context.getSharedPreferences(NAME, 0)
        val editor = prefs.edit()
        // This apply is Kotlin's scope function, not Editor.apply, so commit() writes to disk
        // synchronously on the calling thread, and its boolean result is ignored.
        editor.apply {
            putString(KEY_FCM_TOKEN, token)
            commit()
        }
    }

    fun getFCMToken(context: Context): String {
        val prefs = context.getSharedPreferences(NAME, 0)
        // The elvis keeps the result non-null, so an unset token yields an empty string.
        return prefs.getString(KEY_FCM_TOKEN, "") ?: ""
    }

    fun setShowRateDialog(context: Context, show: Boolean) {
        val prefs = context.getSharedPreferences(NAME, 0)
        val editor = prefs.edit()
        editor.apply {
            putBoolean(SHOW_RATE_DIALOG, show)
            commit()
        }
    }

    fun getShowRateDialog(context: Context): Boolean {
        val prefs = context.getSharedPreferences(NAME, 0)
        return prefs.getBoolean(SHOW_RATE_DIALOG, false)
    }

    fun setLastLaunchDate(context: Context) {
        // Formats today's date as year, month and day in the pattern yyyyMMdd, using the default
        // locale and time zone.
        val currentDate = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date())
        val prefs = context.getSharedPreferences(NAME, 0)
        val editor = prefs.edit()
        editor.apply {
            putString(LAST_LAUNCH_DATE, currentDate)
            commit()
        }
    }

    fun getLastLaunchDate(context: Context): String? {
        val prefs = context.getSharedPreferences(NAME, 0)
        // Returns an empty string, not null, before setLastLaunchDate has run.
        return prefs.getString(LAST_LAUNCH_DATE, "")
    }

    /**
     * Stores the given count as is, so incrementing it is up to the caller, starting from
     * getLaunchCount.
     */
    fun setLaunchCount(context: Context, count: Int) {
        val prefs = context.getSharedPreferences(NAME, 0)
        val editor = prefs.edit()
        editor.apply {
            putInt(LAUNCH_COUNT, count)
            commit()
        }
    }

    fun getLaunchCount(context: Context): Int {
        val prefs = context.getSharedPreferences(NAME, 0)
        return prefs.getInt(LAUNCH_COUNT, 0)
    }

    fun setLastNotificationId(context: Context, id: Int) {
        val prefs = context.getSharedPreferences(NAME, 0)
        val editor = prefs.edit()
        editor.apply {
            putInt(LAST_NOTIFICATION_ID, id)
            commit()
        }
    }

    /**
     * A result of 0 means no id has been stored yet.
     */
    fun getLastNotificationId(context: Context): Int {
        val prefs = context.getSharedPreferences(NAME, 0)
        return prefs.getInt(LAST_NOTIFICATION_ID, 0)
    }

    fun setDeviceID(context: Context, deviceID: String) {
        val prefs = context.getSharedPreferences(NAME, 0)
        val editor = prefs.edit()
        editor.apply {
            putString(DEVICE_ID, deviceID)
            commit()
        }
    }

    fun getDeviceID(context: Context): String {
        val prefs = context.getSharedPreferences(NAME, 0)
        return prefs.getString(DEVICE_ID, "")!!
    }
}
