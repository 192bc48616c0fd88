package app.crashlytics

import app.firebase2.Firebase
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * The getter calls FirebaseCrashlytics.getInstance() on every access; this property caches nothing.
 */
val Firebase.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.getInstance()

/**
 * Runs init against a new builder that wraps this instance and returns Unit.
 */
fun FirebaseCrashlytics.configure(init: CrashlyticsKeyValueBuilder.() -> Unit) =
    CrashlyticsKeyValueBuilder(this).init()
