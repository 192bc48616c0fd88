package app.crashlytics

import com.google.firebase.crashlytics.i_2

/**
 * Each setCustomKey call is forwarded at once, because the builder holds no state.
 */
@Deprecated("Use `com.google.firebase.crashlytics.KeyValueBuilder` from the main module.")
class CrashlyticsKeyValueBuilder(private val crashlytics: i_2) {

    fun setCustomKey(key: String, value: String) = crashlytics.e(key, value)
}
