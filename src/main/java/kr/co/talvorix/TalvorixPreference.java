/*
 * Static getters and setters over one private SharedPreferences file named NAME, holding the FCM
 * token, the rate-dialog flag, the last launch date, the launch count and the last notification
 * ID. Each setter writes with commit, which blocks until the value is saved, and ignores its
 * success result. Getters fall back to an empty string, false or 0 when a key was never written.
 */
package kr.co.talvorix;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TalvorixPreference {

    public static final String NAME = "kr.co.talvorix";
    public static final String KEY_FCM_TOKEN = "fcm_token";
    public static final String SHOW_RATE_DIALOG = "show_rate_dialog";
    public static final String LAST_LAUNCH_DATE = "last_launch_date";
    public static final String LAUNCH_COUNT = "launch_count";
    public static final String LAST_NOTIFICATION_ID = "last_notification_id";

    /**
     * SplashActivity reads this value back and passes it on under the same key name; there, a
     * stored empty or blank string counts as no token.
     */
    public static void setFCMToken(Context context, String token) {
        SharedPreferences pref = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(KEY_FCM_TOKEN, token);
        editor.commit();
    }

    public static String getFCMToken(Context context) {
        SharedPreferences pref = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        return pref.getString(KEY_FCM_TOKEN, "");
    }

    public static void setShowRateDialog(Context context, boolean showRateDialog) {
        SharedPreferences pref = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(SHOW_RATE_DIALOG, showRateDialog);
        editor.commit();
    }

    public static boolean getShowRateDialog(Context context) {
        SharedPreferences pref = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        return pref.getBoolean(SHOW_RATE_DIALOG, false);
    }

    /**
     * Takes no date argument: it stores the current date in the default time zone as eight digits,
     * year then month then day, which sort as text in date order.
     */
    public static void setLastLaunchDate(Context context) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String currentDate = sdf.format(new Date());

        SharedPreferences pref = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(LAST_LAUNCH_DATE, currentDate);
        editor.commit();
    }

    public static String getLastLaunchDate(Context context) {
        SharedPreferences pref = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        return pref.getString(LAST_LAUNCH_DATE, "");
    }

    /**
     * Overwrites the stored count with the given value rather than adding to it.
     */
    public static void setLaunchCount(Context context, int launchCount) {
        SharedPreferences pref = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(LAUNCH_COUNT, launchCount);
        editor.commit();
    }

    public static int getLaunchCount(Context context) {
        SharedPreferences pref = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        return pref.getInt(LAUNCH_COUNT, 0);
    }

    public static void setLastNotificationId(Context context, int notificationId) {
        SharedPreferences pref = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(LAST_NOTIFICATION_ID, notificationId);
        editor.commit();
    }

    /**
     * Returns 0 until an ID has been saved, so a stored 0 cannot be told apart from no ID.
     */
    public static int getLastNotificationId(Context context) {
        SharedPreferences pref = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        return pref.getInt(LAST_NOTIFICATION_ID, 0);
    }
}
