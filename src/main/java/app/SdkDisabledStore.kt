/*
 * Persists one Boolean flag in SdkPreferences under a fixed key and reads it back as false when it
 * was never set.
 */
package app

import android.content.Context
import com.braze.support.BrazeLogger
import com.braze.support.BrazeLogger.brazelog

internal class SdkDisabledStore(context: Context) {
    private val preferences = SdkPreferences(context)

    fun isSdkDisabled(): Boolean {
        return preferences.getBoolean("appboy_sdk_disabled", false)
    }

    fun setSdkDisabled(sdkDisabled: Boolean) {
        brazelog(BrazeLogger.Priority.I) { "Setting SDK disabled state to $sdkDisabled" }
        // apply() writes to disk asynchronously.
        preferences.edit().putBoolean("appboy_sdk_disabled", sdkDisabled).apply()
    }
}
