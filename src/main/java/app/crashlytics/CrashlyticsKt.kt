package app.crashlytics

import app.firebase2.Firebase
import com.google.firebase.crashlytics.i_2

/**
 * The getter calls i_2.b() on every access; this property caches nothing.
 */
val Firebase.crashlytics: i_2
    get() = i_2.b()

/**
 * Runs init against a new builder that wraps this instance and returns Unit.
 */
fun i_2.configure(init: CrashlyticsKeyValueBuilder.() -> Unit) =
    CrashlyticsKeyValueBuilder(this).init()
