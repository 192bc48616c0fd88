/*
 * Wraps a FirebaseCrashlytics instance so custom keys can be set through it, passing each call
 * straight through.
 */
package app.crashlytics

import com.google.firebase.crashlytics.FirebaseCrashlytics

@Deprecated("Use `com.google.firebase.crashlytics.KeyValueBuilder` from the main module.")
class CrashlyticsKeyValueBuilder(private val crashlytics: FirebaseCrashlytics) {

    fun setCustomKey(key: String, value: String) = crashlytics.setCustomKey(key, value)
}
